package JalraNia;

/**
 * A name together with its column values.
 */
public class NameAndColumns {
  private String name;
  private String[] values;

  /**
   * Constructs NameAndColumns.
   *
   * @param name the name
   * @param values the columns
   */
  public NameAndColumns(String name, String[] values) {
    this.name = name;
    // Keeps the array as given, so changes made by the caller show through getValues.
    this.values = values;
  }

  /**
   * Return name
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Return list columns
   * @return all the columns
   */
  public String[] getValues() {
    return values;
  }

}
