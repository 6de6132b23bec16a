/*
 * An empty interface with no methods; CodecBase keeps one as its context.
 */
package JalraNia;

interface CodecContext {
}
