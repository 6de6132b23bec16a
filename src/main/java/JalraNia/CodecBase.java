package JalraNia;

/**
 * A codec's name, mode and context.
 */
abstract class CodecBase {
	protected String name;
	protected String mode;
	protected CodecContext context;

	/**
	 * The fields are protected and not final, so subclasses may replace them.
	 */
	protected CodecBase(String name, String mode, CodecContext context) {
		this.name = name;
		this.mode = mode;
		this.context = context;
	}
}
