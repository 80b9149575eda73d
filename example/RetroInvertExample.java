// Plays the host's part: builds a score from the command line, runs a duplicate of the rubette on it
// and prints what it hands on at its outlet.
import java.util.ArrayList;
import java.util.List;

import org.rubato.composer.RunInfo;
import org.rubato.math.arith.Rational;
import org.rubato.math.module.QElement;
import org.rubato.math.module.RElement;
import org.rubato.math.yoneda.LimitDenotator;
import org.rubato.math.yoneda.NameDenotator;
import org.rubato.math.yoneda.PowerDenotator;
import org.rubato.math.yoneda.SimpleDenotator;
import org.rubato.math.yoneda.SimpleForm;

public class RetroInvertExample {

    private static final NameDenotator NAME = NameDenotator.make("");

    /**
     * Builds a Score from notes given as onset,pitch,duration, each a Note with a fixed loudness and voice.
     * @param notes String[]
     * @return PowerDenotator
     */
    public static PowerDenotator score(String... notes) {
        List<LimitDenotator> score = new ArrayList<>();
        for (String note : notes) {
            String[] v = note.split(",");
            score.add(new LimitDenotator(List.of(
                new SimpleDenotator(NAME, new SimpleForm("Onset"), new RElement(Double.parseDouble(v[0]))),
                new SimpleDenotator(NAME, new SimpleForm("Pitch"), new QElement(new Rational(Double.parseDouble(v[1])))),
                new SimpleDenotator(NAME, new SimpleForm("Loudness"), new RElement(80)),
                new SimpleDenotator(NAME, new SimpleForm("Duration"), new RElement(Double.parseDouble(v[2]))),
                new SimpleDenotator(NAME, new SimpleForm("Voice"), new RElement(0)))));
        }
        return new PowerDenotator(score);
    }

    /**
     * The line printed for a note: onset, pitch and duration, read through the rubette.
     * @param rubette RetroInvertRubette
     * @param note LimitDenotator
     * @return String
     */
    public static String line(RetroInvertRubette rubette, LimitDenotator note) {
        double onset = rubette.onsetNumber(note);
        return onset + " " + rubette.pitchNumber(note) + " " + (rubette.offsetNumber(note) - onset);
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: java -cp target/classes RetroInvertExample onset,pitch,duration ...");
            return;
        }
        RetroInvertRubette rubette = (RetroInvertRubette) new RetroInvertRubette().duplicate();
        System.out.println(rubette.getName() + " [" + rubette.getGroup() + "]: " + rubette.getShortDescription());
        rubette.setInput(0, score(args));
        rubette.run(new RunInfo());
        PowerDenotator out = (PowerDenotator) rubette.getOutput(0);
        for (int i = 0; i < out.getFactorCount(); i++) {
            System.out.println(line(rubette, (LimitDenotator) out.getFactor(i)));
        }
    }
}
