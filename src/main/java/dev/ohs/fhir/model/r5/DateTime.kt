package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** FHIR R5 `dateTime` primitive: a value with an optional id and extensions. */
data class DateTime(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val value: FhirDateTime? = null,
) : PrimitiveType<FhirDateTime>() {
  fun toElement(): Element? =
    if (id == null && extension.isEmpty()) null else Element(id, extension)

  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.value = value
    }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: FhirDateTime? = null

    open fun build(): DateTime = DateTime(id, extension.map { it.build() }, value)
  }

  companion object {
    /** Null only when there is no value, no id and no extension. */
    fun of(value: FhirDateTime?, element: Element?): DateTime? =
      if (value == null && element?.id == null && element?.extension.isNullOrEmpty()) null
      else DateTime(element?.id, element?.extension ?: listOf(), value)
  }
}
