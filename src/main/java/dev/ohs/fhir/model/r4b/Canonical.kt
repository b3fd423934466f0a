package dev.ohs.fhir.model.r4b

import kotlin.collections.List

/**
 * Primitive type "canonical" in FHIR, where the content of the string is a URI that is a logical
 * reference to a FHIR conformance resource.
 *
 * @constructor Creates a [Canonical] instance.
 */
data class Canonical(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: kotlin.String? = null
) : Uri(id, extension, value) {
  /**
   * Extensions are copied into a new mutable list of builders, so editing that list leaves this
   * instance unchanged.
   */
  override fun toBuilder() =
    Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.value = value
    }

  override fun toElement() =
    if (id == null && extension.isEmpty()) null
    else
      Element(
        id = id,
        extension = this@Canonical.extension,
      )

  /**
   * Overrides every Uri.Builder property, so code holding a Uri.Builder still gets a Canonical
   * from build().
   */
  open class Builder : Uri.Builder() {
    override var id: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override var value: kotlin.String? = null

    override fun build() =
      Canonical(
        id = id,
        extension = extension.map { it.build() },
        value = value,
      )
  }

  /**
   * of() returns null only when value, id and extensions are all absent; a null element counts as
   * having no id or extensions.
   */
  companion object {
    /**
     * Canonical factory function.
     *
     * @param value The primitive's value.
     * @param element The base [Element] to derive the remaining attributes (i.e. id and extension)
     *   from.
     *
     * @return A [Canonical] containing the [value] and extendable attributes as expected in FHIR.
     */
    fun of(value: kotlin.String?, element: Element?): Canonical? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else
        Canonical(
          id = element?.id,
          extension = element?.extension ?: mutableListOf(),
          value = value,
        )
  }
}
