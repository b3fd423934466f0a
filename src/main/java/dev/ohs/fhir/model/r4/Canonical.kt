/*
 * Wraps a canonical URL string, with an optional id and extensions, as a subtype of Uri. Its
 * builder overrides Uri.Builder so that build returns a Canonical rather than a plain Uri. The
 * companion's of merges a bare value with a separately carried Element, and returns null when the
 * value, id and extensions are all absent.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

/** A URI that refers to a resource by its canonical URL, optionally with a version */
public data class Canonical(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public override val `value`: kotlin.String? = null,
) : Uri(id = id, extension = extension, value = value) {
  public override fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.value = value
  }

  override fun toElement(): Element? =
    if (id != null || extension.isNotEmpty()) Element(id = id, extension = extension) else null

  public open class Builder : Uri.Builder() {
    public override var id: kotlin.String? = null

    public override var extension: MutableList<Extension.Builder> = mutableListOf()

    public override var `value`: kotlin.String? = null

    public override fun build(): Canonical = Canonical(
      id = id,
      extension = extension.map { it.build() },
      value = value,
    )
  }

  public companion object {
    public fun of(`value`: kotlin.String?, element: Element?): Canonical? =
      if (value != null || element?.id != null || element?.extension?.isNotEmpty() == true)
        /**
         * Example: of(null, an element with id "a") gives Canonical(id = "a", extension = [],
         * value = null), while of(null, null) gives null.
         */
        Canonical(id = element?.id, extension = element?.extension ?: listOf(), value = value)
      else null
  }
}
