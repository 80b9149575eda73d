/*
 * Checks RetroInvertRubette through the same calls a host makes: set inlet 0, run, read outlet 0.
 * Scores are built and printed with RetroInvertExample's score and line, and notes are compared as
 * sets of strings, so factor order does not matter. A Score is expected to come back with its
 * notes plus mirrored copies placed after its last offset, while other input and an empty Score
 * come back as the same object.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.rubato.composer.RunInfo;
import org.rubato.math.yoneda.Denotator;
import org.rubato.math.yoneda.LimitDenotator;
import org.rubato.math.yoneda.PowerDenotator;

class RetroInvertRubetteTest {

    /**
     * JUnit 5 makes a new instance of the test class for each test method by default, so each test
     * starts with a fresh rubette.
     */
    private final RetroInvertRubette rubette = new RetroInvertRubette();

    /** Each note as "onset pitch duration". */
    private Set<String> notes(Denotator score) {
        PowerDenotator notes = (PowerDenotator) score;
        Set<String> res = new HashSet<>();
        for (int i = 0; i < notes.getFactorCount(); i++) {
            res.add(RetroInvertExample.line(rubette, (LimitDenotator) notes.getFactor(i)));
        }
        return res;
    }

    @Test
    void addsTheShiftedRetrogradeInversion() {
        // The lowest onset and pitch and the highest offset and pitch stand after the first note.
        PowerDenotator score = RetroInvertExample.score("1,62,1", "2,64,2", "0,60,1");
        rubette.setInput(0, score);
        rubette.run(new RunInfo());
        // Worked case: the last offset is 4 and the pitches span 60 to 64. The note at 2 with
        // pitch 64 and duration 2 ends at 4, so it moves to onset 4+(4-4)=4 and gets pitch
        // 60+64-64=60.
        assertEquals(Set.of("0.0 60.0 1.0", "1.0 62.0 1.0", "2.0 64.0 2.0",
            "4.0 60.0 2.0", "6.0 62.0 1.0", "7.0 64.0 1.0"), notes(rubette.getOutput(0)));
        // run must leave the input Score unchanged.
        assertEquals(Set.of("0.0 60.0 1.0", "1.0 62.0 1.0", "2.0 64.0 2.0"), notes(score));
        PowerDenotator empty = RetroInvertExample.score();
        rubette.setInput(0, empty);
        rubette.run(new RunInfo());
        assertSame(empty, rubette.getOutput(0));
    }

    @Test
    void passesAnythingElseThrough() {
        Denotator note = RetroInvertExample.score("0,60,1").getFactor(0);
        rubette.setInput(0, note);
        rubette.run(new RunInfo());
        assertSame(note, rubette.getOutput(0));
    }

    @Test
    void duplicateIsASeparateRubetteThatRuns() {
        rubette.setOutCount(2);
        RetroInvertRubette copy = (RetroInvertRubette) rubette.duplicate();
        assertNotSame(rubette, copy);
        assertEquals(2, copy.getOutCount());
        copy.setInput(0, RetroInvertExample.score("0,60,1"));
        copy.run(new RunInfo());
        // A lone note from 0 to 1 mirrors to onset 1, keeping pitch 60.
        assertEquals(Set.of("0.0 60.0 1.0", "1.0 60.0 1.0"), notes(copy.getOutput(0)));
        assertNull(rubette.getOutput(0));
    }
}
