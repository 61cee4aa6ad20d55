// Stand-in for the AGLO backend, run on its own: starts AgloBackendStub on args[0] (or 8080) and prints its URL.
@file:JvmName("AgloBackendMain")
package org.priroto.messages.stub

fun main(args: Array<String>) = println(AgloBackendStub(args.getOrNull(0)?.toInt() ?: 8080).start().url)
