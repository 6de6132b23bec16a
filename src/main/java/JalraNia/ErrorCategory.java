/*
 * Its one constant, DATA_SOURCE, is the category ErrorBuilder gives every ErrorInfo.
 */
package JalraNia;

enum ErrorCategory {
	DATA_SOURCE
}
