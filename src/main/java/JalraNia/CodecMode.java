/*
 * An empty interface that declares no methods, so implementing it requires nothing.
 */
package JalraNia;

interface CodecMode {
}
