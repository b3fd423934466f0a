/*
 * Represents an optional string value with an id and extensions, and compares and hashes on all
 * three fields. toBuilder and Builder.build convert it to a mutable form and back, and toElement
 * and of split off or merge in the id-and-extensions part. The builder members are open so
 * subtypes can return their own type.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

open class Uri(

  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  open val value: kotlin.String? = null,
) : Element(
  id = id,
  extension = extension,
) {
  /**
   * Equal only when the id, the extension list and the value all match.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Uri) return false

    if (id != other.id) {
      return false
    }
    if (extension != other.extension) {
      return false
    }
    if (value != other.value) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // A null id or value contributes 0, and each step multiplies by 31, so the hash covers the
    // same three fields that equals compares.
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  open fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // Each extension is mapped to a builder in a new mutable list, and build() maps them back with
    // build().
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.value = value
    return builder
  }

  open fun toElement(): Element? {
    if (id == null && extension.isEmpty()) return null
    return Element(id = id, extension = extension)
  }

  open class Builder {

    open var id: kotlin.String? = null
    open var value: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open fun build(): Uri {
      return Uri(
        id = id,
        extension = extension.map { it.build() },
        value = value,
      )
    }
  }

  companion object {
    fun of(value: kotlin.String?, element: Element?): Uri? {
      // of("x", null) yields a Uri with value "x", a null id and an empty extension list.
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) return null
      return Uri(
        id = element?.id,
        extension = element?.extension ?: listOf(),
        value = value,
      )
    }
  }
}
