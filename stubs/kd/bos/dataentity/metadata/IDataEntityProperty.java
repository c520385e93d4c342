/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.metadata;

/**
 * A property of an entity type.
 */
public interface IDataEntityProperty extends IMetadata {
}
