package dev.ohs.fhir.model.r4b

/**
 * Signed integers are used for things like counts, ordinal values, array indexes, etc.
 *
 * They have a very wide, but limited range.
 *
 * There is no limit to size of the valueInteger element itself, but the value is limited to 32 bits
 * wide, signed.
 */
open class Integer(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = listOf(),
  open val value: Int? = null,
) : Element(id, extension) {

  /**
   * Extensions go into a new mutable list of builders, so adding to or removing from that list
   * leaves this instance's list unchanged.
   */
  open fun toBuilder(): Builder {
    return Builder().also {
      it.id = id
      it.extension = extension.map { it.toBuilder() }.toMutableList()
      it.value = value
    }
  }

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Integer) return false
    if (id != other.id) return false
    if (extension != other.extension) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  /**
   * Only the id and extensions form the element part, and the value is not carried. Returns null
   * when both are absent.
   */
  open fun toElement(): Element? { return if(id == null && extension.isEmpty()) null else Element(id, extension) }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: Int? = null

    open fun build(): Integer = Integer(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  companion object {
    /**
     * Returns null only when the value, id and extensions are all absent. of(5, null) gives value
     * 5 with no id and an empty extension list.
     */
    fun of(value: Int?, element: Element?): Integer? {
      return if(value == null && element?.id == null && element?.extension?.isNotEmpty() != true) null else
        Integer(id = element?.id, extension = element?.extension ?: mutableListOf(), value = value)
    }
  }
}
