package unnamed;

/** The parts of a face that makeup is put on. */
public enum PartType {
    EYELASH,
    EYE_LINE,
    EYE_SHADOW,
    EYE_COLOR,
    LIP,
    BLUSH,
    EYEBROW
}
