/*
 * Models a code as the model's String element: an optional element id, extensions and a string
 * value. toBuilder and Builder.build convert between the immutable value and a mutable builder.
 * toElement and of split a primitive into its id-and-extension part and join it back, and they
 * give null when those parts are empty.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

/** A code: a string value with an optional element id and extensions */
public data class Code(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public override val value: kotlin.String? = null
) : String(id = id, extension = extension, value = value) {
  public override fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.value = value
  }

  /**
   * Gives null when there is no id and no extension, so Code(value = "x") has no element part to
   * emit.
   */
  override fun toElement(): Element? = if (id != null || extension.isNotEmpty())
    Element(
        id = id,
        extension = extension
    )
    else null

  public open class Builder  :  String.Builder() {
    public override var id: kotlin.String? = null

    public override var extension: MutableList<Extension.Builder> = mutableListOf()

    public override var `value`: kotlin.String? = null

    public override fun build(): Code = Code(
        id = id,
        extension = extension.map { it.build() },
        value = value
    )
  }

  public companion object {
    /**
     * Gives null only when value is null and element is null or has neither an id nor extensions;
     * of("a", null) gives Code(value = "a").
     */
    public fun of(`value`: kotlin.String?, element: Element?): Code? = if (value != null ||
        element?.id != null || element?.extension?.isNotEmpty() == true)
        Code(
            id = element?.id,
            extension = element?.extension ?: mutableListOf(),
            value = value
        )
        else null
  }
}
