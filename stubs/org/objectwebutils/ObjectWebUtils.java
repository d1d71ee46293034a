// Stand-in for the ObjectWebUtils library: class bytes to an ASM tree and back, over the real ASM.
package org.objectwebutils;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

public class ObjectWebUtils
{
	/** Reads class file bytes into a tree. */
	public static ClassNode loadClass(byte[] bytes)
	{
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		return node;
	}

	/** Writes a tree back to class file bytes; stack sizes are recomputed, frames are kept as read. */
	public static byte[] writeClassToByteArray(ClassNode node)
	{
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		node.accept(writer);
		return writer.toByteArray();
	}
}
