/*
 * Stand-in for the Expo runtime's records: a Record is filled from a JavaScript object, each
 * @Field property from the key of its name, nested records and lists converted by their types.
 */
package expo.modules.kotlin.records

import expo.modules.kotlin.modules.convert

interface Record

@Target(AnnotationTarget.FIELD)
annotation class Field

internal fun toRecord(values: Map<*, *>, type: Class<*>): Record {
    val record = type.getDeclaredConstructor().newInstance() as Record
    type.declaredFields.filter { it.isAnnotationPresent(Field::class.java) }.forEach { field ->
        values[field.name]?.let {
            field.isAccessible = true
            field.set(record, convert(it, field.genericType))
        }
    }
    return record
}
