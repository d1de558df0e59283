/*
 * Supplies the JVM log chunk length used when splitting Apollo log output.
 */
package elsavia.core

fun getLogLineMaxLength(): Int {
   return 4000
}
