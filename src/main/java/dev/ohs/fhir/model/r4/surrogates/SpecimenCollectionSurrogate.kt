/*
 * Mirrors Specimen.Collection as a flat, mutable class that kotlinx.serialization can encode and
 * decode, with each nested value handled by its own serializer. Decoding fills the surrogate, and
 * toModel then builds the model from it. For encoding, fromModel builds the surrogate from a model
 * first. The two conversions differ only in how the two extension lists are treated.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenCollectionCollectedSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenCollectionFastingStatusSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a field absent from the input decodes as null rather than
 * failing.
 */
@Serializable
data class SpecimenCollectionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var collector: Reference? = null,
  @Serializable(with = SpecimenCollectionCollectedSerializer::class)
  var collected: Specimen.Collection.Collected? = null,
  @Serializable(with = DurationSerializer::class)
  var duration: Duration? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var bodySite: CodeableConcept? = null,
  @Serializable(with = SpecimenCollectionFastingStatusSerializer::class)
  var fastingStatus: Specimen.Collection.FastingStatus? = null
) {
  /**
   * Null extension lists become empty lists, so the model never holds null there; all other fields
   * are copied unchanged.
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
          bodySite = bodySite,
          fastingStatus = fastingStatus
      )

  companion object {
    // Reverses toModel: an empty list becomes null, so emptyList() goes to null here and back to
    // emptyList() in toModel.
    fun fromModel(model: Specimen.Collection): SpecimenCollectionSurrogate =
        with(model) {
          // Inside with(model), the right-hand names read the model's properties, while the
          // left-hand names are this constructor's parameters.
          SpecimenCollectionSurrogate(
              id = id,
              extension = extension.ifEmpty { null },
              modifierExtension = modifierExtension.ifEmpty { null },
              collector = collector,
              collected = collected,
              duration = duration,
              quantity = quantity,
              method = method,
              bodySite = bodySite,
              fastingStatus = fastingStatus
          )
        }
  }
}
