package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PeriodSerializer::class)
data class Period(
  /** [Element.id] */
  override val id: kotlin.String? = null,
  /** [Element.extension] */
  override val extension: kotlin.collections.List<dev.ohs.fhir.model.r4b.Extension> = emptyList(),
  /**
   * The start of the period.
   */
  val start: dev.ohs.fhir.model.r4b.DateTime? = null,
  /**
   * The end of the period.
   */
  val end: dev.ohs.fhir.model.r4b.DateTime? = null,
) : dev.ohs.fhir.model.r4b.Element() {
  /**
   * Period has no required fields, so the Builder takes no arguments. A null start or end stays
   * null in the builder.
   */
  open fun toBuilder(): Builder = Builder().also { builder ->
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.start = start?.toBuilder()
    builder.end = end?.toBuilder()
  }

  open class Builder {
    /** @see [Element.id] */
    open var id: kotlin.String? = null

    /** @see [Element.extension] */
    open var extension: kotlin.collections.MutableList<dev.ohs.fhir.model.r4b.Extension.Builder> =
        mutableListOf()

    open var start: dev.ohs.fhir.model.r4b.DateTime.Builder? = null

    open var end: dev.ohs.fhir.model.r4b.DateTime.Builder? = null

    /**
     * start and end are passed through as given, with no ordering checked between them. An
     * untouched builder yields a Period with every field null and no extensions.
     */
    open fun build() = dev.ohs.fhir.model.r4b.Period(
      id = id, extension = extension.map { it.build() }, start = start?.build(), end = end?.build()
    )
  }

  companion object {
    // serializer() returning PeriodSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
