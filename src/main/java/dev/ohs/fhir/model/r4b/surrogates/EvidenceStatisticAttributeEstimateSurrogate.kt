/*
 * Converts one Evidence.Statistic.AttributeEstimate to and from a flat shape that
 * kotlinx.serialization can encode. Each primitive (description, level) is split into a raw value
 * field and an underscore-prefixed Element field that holds that primitive's id and extensions,
 * matching the FHIR JSON layout. toModel joins each pair back together and fromModel splits them
 * apart. Null lists become empty on the way in, and empty lists become null on the way out, so a
 * missing array and an empty one give the same model. Nested attributeEstimate entries go through
 * their own serializer, which handles the recursion.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticAttributeEstimateSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an input may leave out any of them.
 */
@Serializable
internal data class EvidenceStatisticAttributeEstimateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(DoubleSerializer::class) var level: Double? = null,
  var _level: Element? = null,
  @Serializable(RangeSerializer::class) var range: Range? = null,
  var attributeEstimate:
    List<
      @Serializable(EvidenceStatisticAttributeEstimateSerializer::class)
      Evidence.Statistic.AttributeEstimate
    >? =
    null
) {
  /**
   * String.of and Decimal.of each merge a value with its Element, so the model keeps an id or
   * extensions sent without a value. Null lists become empty lists.
   */
  fun toModel(): Evidence.Statistic.AttributeEstimate =
    Evidence.Statistic.AttributeEstimate(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      note = note.orEmpty(),
      type = type,
      quantity = quantity,
      level = Decimal.of(level, _level),
      range = range,
      attributeEstimate = attributeEstimate.orEmpty()
    )

  companion object {
    // The level value is converted to a Double through its string form, so a decimal written as
    // 0.950 comes back as 0.95.
    fun fromModel(model: Evidence.Statistic.AttributeEstimate) =
      EvidenceStatisticAttributeEstimateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        type = model.type,
        quantity = model.quantity,
        level = model.level?.value?.toString()?.toDouble(),
        _level = model.level?.toElement(),
        range = model.range,
        attributeEstimate = model.attributeEstimate.ifEmpty { null }
      )
  }
}
