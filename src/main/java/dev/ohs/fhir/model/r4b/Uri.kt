/*
 * Models a string URI primitive with an optional id and extension list, and serves as an open base
 * that subtypes narrow. equals and hashCode are written by hand over the same three fields, so
 * equal instances hash alike. toBuilder copies into a mutable Builder, turning each extension into
 * its builder, and build turns them back; toElement and of split and rejoin the value and its
 * metadata.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

open class Uri(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  open val value: kotlin.String? = null,
) : Element(id, extension) {
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) {
      return true
    }
    if (other !is Uri) {
      return false
    }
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
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    // With no id, an empty extension list (hash 1) and no value, the result is 31 * (31 * 0 + 1) +
    // 0 = 31.
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  open fun toBuilder(): Builder = Builder().also { builder ->
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.value = value
  }

  open fun toElement(): Element? {
    if ((id == null && extension.isEmpty())) {
      return null
    }
    return Element(id, extension)
  }

  open class Builder {
    open var id: kotlin.String? = null

    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open var value: kotlin.String? = null

    open fun build(): Uri = Uri(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }
  companion object {
    fun of(value: kotlin.String?, element: Element?): Uri? {
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) {
        return null
      } else {
        return Uri(
          id = element?.id,
          extension = element?.extension ?: mutableListOf(),
          value = value,
        )
      }
    }
  }
}
