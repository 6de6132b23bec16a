/*
 * Declares no members and adds nothing to DescriptorBase.
 */
package JalraNia;

class PlaceholderBase extends DescriptorBase {
}
