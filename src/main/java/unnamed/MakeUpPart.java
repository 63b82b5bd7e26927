package unnamed;

/** One part of a makeup theme: where it goes and its colour. */
public class MakeUpPart {

    public final PartType type;
    public final int color;

    public MakeUpPart(PartType type, int color) {
        this.type = type;
        this.color = color;
    }
}
