/*
 * Converts the collection part of a Specimen between its model class and a flat serializable shape
 * that kotlinx.serialization encodes field by field. fromModel copies each model property into the
 * surrogate and turns empty extension lists into null so they are left out of the output. toModel
 * reverses that by turning null lists back into empty ones. Nested values such as collected and
 * fastingStatus are handled by the serializers named in the annotations, so this class holds no
 * conversion logic of its own for them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenCollectionCollectedSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenCollectionFastingStatusSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so input that omits any field still decodes. The
 * annotation on each property picks the serializer used for that nested type.
 */
@Serializable
internal data class SpecimenCollectionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var collector: Reference? = null,
  @Serializable(with = SpecimenCollectionCollectedSerializer::class) var collected: Specimen.Collection.Collected? = null,
  @Serializable(with = DurationSerializer::class) var duration: Duration? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var device: CodeableReference? = null,
  @Serializable(with = ReferenceSerializer::class) var procedure: Reference? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var bodySite: CodeableReference? = null,
  @Serializable(with = SpecimenCollectionFastingStatusSerializer::class) var fastingStatus: Specimen.Collection.FastingStatus? = null,
) {
  /**
   * Builds the model from the decoded fields. A missing list becomes empty, so decoding extension
   * = null gives extension = emptyList(). All other fields pass through unchanged, null included.
   */
  fun toModel(): Specimen.Collection =
    Specimen.Collection(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      collector = collector,
      collected = collected,
      duration = duration,
      quantity = quantity,
      method = method,
      device = device,
      procedure = procedure,
      bodySite = bodySite,
      fastingStatus = fastingStatus,
    )

  companion object {
    // Empty lists map to null here, and toModel maps null back to empty, so a model taken through
    // fromModel and then toModel keeps its empty lists empty.
    fun fromModel(model: Specimen.Collection): SpecimenCollectionSurrogate =
      SpecimenCollectionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        collector = model.collector,
        collected = model.collected,
        duration = model.duration,
        quantity = model.quantity,
        method = model.method,
        device = model.device,
        procedure = model.procedure,
        bodySite = model.bodySite,
        fastingStatus = model.fastingStatus,
      )
  }
}
