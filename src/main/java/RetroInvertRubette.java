import org.rubato.base.RubatoException;
import org.rubato.base.Rubette;
import org.rubato.base.SimpleAbstractRubette;
import org.rubato.composer.RunInfo;
import org.rubato.math.arith.Rational;
import org.rubato.math.module.QElement;
import org.rubato.math.module.RElement;
import org.rubato.math.yoneda.Denotator;
import org.rubato.math.yoneda.LimitDenotator;
import org.rubato.math.yoneda.NameDenotator;
import org.rubato.math.yoneda.PowerDenotator;
import org.rubato.math.yoneda.SimpleDenotator;
import org.rubato.math.yoneda.SimpleForm;

/**
 * RetroInvertRubette retrogrades and inverts a score of Note denotators around
 * its onset and pitch centers, shifts the result behind the original score and
 * returns the union of both.
 */
public class RetroInvertRubette extends SimpleAbstractRubette {

	protected NameDenotator emptyName = NameDenotator.make("");

	/**
     * Constructor for a general RetrogradeInvertRubette.
     */
    public RetroInvertRubette() {
      super();
      // The rubette has one inlet and one outlet.
      setInCount(1);
      setOutCount(1);

    }
    
    
    /**
	 *  Run method for this RetrogradeInvertRubette.
	 */
	public void run(RunInfo info) {
		PowerDenotator inputD;
		Denotator revInvD;
		//output of this rubette is the input denotator modified or not
		if (3 != getInput(0).getType())  {
		  revInvD = getInput(0);
		} else {
		  inputD=(PowerDenotator)getInput(0);
		  revInvD = retroInvertShiftScore(inputD);
		}
		setOutput(0,revInvD);
		
	}

	/**
	 * computes retroInvert shift score
	 * @param sc PowerDenotator 
	 * @return PowerDenotator
	 */
	public PowerDenotator retroInvertShiftScore(PowerDenotator sc) {
		
		
		// The onset center is the midpoint of the whole time span, from the earliest onset to the
		// latest offset. For example, notes covering 0 to 4 give a center of 2. minOnset and the
		// other helpers read factor 0 first, so a score with no notes is returned as it is.
		if (sc.getFactorCount() == 0) return sc;
		double onsetCenter = (minOnset(sc) + maxOffset(sc))/ 2.0; 
		double pitchCenter = (minPitch(sc) +maxPitch(sc)) / 2.0 ;
		
		PowerDenotator res= retroInvertScore(sc,onsetCenter,pitchCenter);
		
		// Reflecting about the center maps the span onto itself. Shifting by its length places the
		// copy right after the original: span 0..4 becomes 4..8.
		double translateLength = maxOffset(sc) - minOnset(sc);
		res = shiftScore(res, translateLength);
		
		// If the union throws, the input score is returned without the transformed notes.
		try {
			sc = sc.union(res);
		} catch (RubatoException e) {
			
		}
		return sc;
	}
	
	
	/**
	 * Computes pitch number with respect to the pitch factor
	 * @param note LimitDenotator
	 * @return double
	 */
	public double pitchNumber(LimitDenotator note) {
		// Pitch is factor 1 and is read as a rational. Onset is factor 0 and duration is factor 3,
		// and both are read as reals.
		SimpleDenotator pitch = (SimpleDenotator) note.getFactor(1);
		
		return pitch.getRational().doubleValue();
	}

	/**
	 * Computes onset real number with respect to the onset factor
	 * @param note LimitDenotator
	 * @return double
	 */
	public double onsetNumber(LimitDenotator note) {
		SimpleDenotator onset = (SimpleDenotator) note.getFactor(0);
		
		return onset.getReal();
	}
	
	public double offsetNumber (LimitDenotator note) {
		SimpleDenotator onset = (SimpleDenotator) note.getFactor(0);
		SimpleDenotator dur = (SimpleDenotator) note.getFactor(3);
		
		// Offset is the onset plus the duration.
		return onset.getReal()+dur.getReal();
	}

	/**
	 * Computes the maximum pitch value in a list of notes
	 * @param notes PowerDenotator
	 * @return double 
	 */
	public double maxPitch(PowerDenotator notes) {
		int count = notes.getFactorCount();
        LimitDenotator note=(LimitDenotator)notes.getFactor(0);
        double pitch = pitchNumber(note),temp;
        // Index 0 seeds the running value, so the loop starts at 1. The same holds for the other
        // min/max helpers.
        for (int i=1;i<count;i++) {
            note=(LimitDenotator)notes.getFactor(i);
            temp=pitchNumber(note);
            pitch= (pitch<temp) ? temp: pitch;
        }
        return pitch;
	}

	/**
	 * Computes the minimum pitch value in a list of notes
	 * @param notes PowerDenotator
	 * @return double 
	 */
	public double minPitch(PowerDenotator notes) {
		int count = notes.getFactorCount();
        LimitDenotator note=(LimitDenotator)notes.getFactor(0);
        double pitch = pitchNumber(note), temp;
        for (int i=1;i<count;i++) {
            note=(LimitDenotator)notes.getFactor(i);
            temp=pitchNumber(note);
            pitch= (pitch>temp) ? temp: pitch;
        }
        return pitch;
	}

	/**
	 * Computes the minimum onset real number value in a list of notes
	 * @param notes PowerDenotator
	 * @return double 
	 */
	public double minOnset(PowerDenotator notes) {
        int count = notes.getFactorCount();
        LimitDenotator note=(LimitDenotator)notes.getFactor(0);
        double onset = onsetNumber(note), temp;
        for (int i=1;i<count;i++) {
            note=(LimitDenotator)notes.getFactor(i);
            temp=onsetNumber(note);
            onset= (onset>temp) ? temp: onset;
        }
        return onset;
	}
    
    /**
     * Computes the maximum offset real number value in a list of notes
     * @param notes PowerDenotator
     * @return double 
     */
    public double maxOffset(PowerDenotator notes) {
            int count = notes.getFactorCount();
            LimitDenotator note=(LimitDenotator)notes.getFactor(0);
            double offset = offsetNumber(note), temp;
            for (int i=1;i<count;i++) {
                note=(LimitDenotator)notes.getFactor(i);
                temp=offsetNumber(note);
                offset= (offset<temp) ? temp: offset;
            }
            return offset;
    }
    
    /** Does retrogradeInvert on every note of a copy of the given notes */
    public PowerDenotator retroInvertScore(PowerDenotator notes, double onsetCenter, double pitchCenter){
        PowerDenotator res = notes.copy();
        
        int count = notes.getFactorCount();
        LimitDenotator note;
        for (int i=0;i<count;i++) {
            // The value returned by replace is discarded, so the result depends on the notes
            // inside res being changed in place by setFactor.
            note = (LimitDenotator)res.getFactor(i);
            note = replace(note, onsetCenter, pitchCenter);
        }
        
        return res;
    }
    
    
    public PowerDenotator shiftScore(PowerDenotator notes, double dt){
        
        int count = notes.getFactorCount();
        LimitDenotator note;
        // This changes the notes of the score it is given rather than a copy, and returns that
        // same score.
        for (int i=0;i<count;i++) {
            note = (LimitDenotator)notes.getFactor(i);
            note = shiftNote(note, dt);
        }
        
        return notes;
    }
    
    public LimitDenotator shiftNote(LimitDenotator note,double dt) {
    	
        SimpleDenotator dOnset = (SimpleDenotator)note.getFactor(0);
        double onset = dOnset.getReal();
        double newOnset = onset + dt;
        
        //updating factors
        
        SimpleForm form = dOnset.getSimpleForm();
        RElement elem = new RElement(newOnset);
        try {
            // Each new simple denotator is built with emptyName and the form of the factor it
            // replaces.
            note.setFactor(0, new SimpleDenotator(emptyName,form,elem));
        }
        catch (Exception e1) {}
         return note;
    }
    
    /**
     * Method returns given Note with the newly calculated onset and pitch factors
     * @param note LimitDenotator
     * @return LimitDenotator
     */
    public LimitDenotator replace(LimitDenotator note, double onsetCenter, double pitchCenter) {
        
        //modifying onset factor of note
        SimpleDenotator dOnset = (SimpleDenotator)note.getFactor(0);
        double onset = dOnset.getReal();
        double dur = ((SimpleDenotator) note.getFactor(3)).getReal();
        // The end of the note (onset + dur) is mirrored, so the reflected note starts where the
        // original ended. With center 2, onset 1 and dur 1, the new onset is 2.
        double newOnset = 2.0*onsetCenter - onset - dur;
        SimpleForm form = dOnset.getSimpleForm();
        RElement elem = new RElement(newOnset);
        try {
            note.setFactor(0, new SimpleDenotator(emptyName,form,elem));
        }
        catch (Exception e2) {}

        //pitch 
        SimpleDenotator dPitch = (SimpleDenotator) note.getFactor(1);
        // Pitch is mirrored about the center. With center 62, pitch 60 becomes 64.
        double pitchNr = 2.0*pitchCenter - pitchNumber(note);
        
        form =dPitch.getSimpleForm();
        QElement pitchElem = new QElement(new Rational(pitchNr));

        try {
            note.setFactor(1, new SimpleDenotator(emptyName,form,pitchElem));
        }
        catch (Exception e3) {}
         return note;
    }


    


	/**
     * Method duplicate returns a newly constructed
     * RetrogradeInvertRubette with the same out count as this
     * RetrogradeInvertRubette.
     * @return Rubette
     */
    public Rubette duplicate() {
        RetroInvertRubette newRetro = new RetroInvertRubette();
        // Only the out count is carried over to the new instance.
        newRetro.setOutCount(getOutCount());
        return newRetro;
    }

	/**
	 * Method getGroup returns the placement-group of this RetrogradeInvertRubette.
	 * @return String
	 */
	public String getGroup() {
		return "Score";
	}

	/**
	 * Method getName returns the name of this RetrogradeInvertRubette.
	 * @return String
	 */
	public String getName() {
		return "RetrogradeInvert";
	}

	/**
	 * Method getShortDescription returns the short-description of this RetrogradeInvertRubette.
	 * @return String
	 */
	public String getShortDescription() {
		return "Retrogrades, inverts and copies input denotator";
	}

	/**
	 * Method getLongDescription returns the long-description of this RetrogradeInvertRubette.
	 * @return String
	 */
	public String getLongDescription() {
		return "RetroInvert of score notesto an output";
	}

    /**
     * Method getInTip returns the inTip for the inlet with index i.
     * @param i int
     * @return String
     */
    public String getInTip(int i) {
		
		return "Input denotator";
    }

    /**
     * Method getOutTip returns the outTip for the outlet with index i.
     * @param i int
     * @return String
     */
    public String getOutTip(int i) {
		return "Transformed Input denotator";
    }


}
