package troy.chunkborders;

/**
 * Where the borders are drawn. getName() is the word on the options panel's button, and
 * getDescription() the line in brackets under it.
 */
public enum Height {
	AUTO("Auto", "borders follow your feet"),
	MANUAL("Manual", "borders stay at a set height, Up and Down move them");

	private final String name;
	private final String description;

	Height(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
