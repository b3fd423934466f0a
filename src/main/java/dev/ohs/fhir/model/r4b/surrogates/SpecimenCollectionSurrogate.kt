/*
 * Holds the fields of a Specimen.Collection in a serializable form, with each field typed to its
 * own serializer. fromModel copies a model into this form and toModel builds a model back from it.
 * Only the two extension lists are changed on the way: an empty list becomes null in this form and
 * null becomes an empty list in the model, so a missing list and an empty list come out the same.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenCollectionCollectedSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenCollectionFastingStatusSerializer

import kotlinx.serialization.Serializable

/** Collection details. */
@Serializable
public data class SpecimenCollectionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = ReferenceSerializer::class) public var collector: Reference? = null,
  @Serializable(with = SpecimenCollectionCollectedSerializer::class)
  public var collected: Specimen.Collection.Collected? = null,
  @Serializable(with = DurationSerializer::class) public var duration: Duration? = null,
  @Serializable(with = QuantitySerializer::class) public var quantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var method: CodeableConcept? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var bodySite: CodeableConcept? =
    null,
  @Serializable(with = SpecimenCollectionFastingStatusSerializer::class)
  public var fastingStatus: Specimen.Collection.FastingStatus? = null,
) {
  public companion object {
    /**
     * Copies every field as it is, except the two extension lists. takeIf turns an empty list into
     * null, which is the same as the fields' null default, so extension = [] gives null here. A
     * non-empty list is passed on unchanged.
     */
    public fun fromModel(model: Specimen.Collection): SpecimenCollectionSurrogate =
      SpecimenCollectionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        collector = model.collector,
        collected = model.collected,
        duration = model.duration,
        quantity = model.quantity,
        method = model.method,
        bodySite = model.bodySite,
        fastingStatus = model.fastingStatus,
      )
  }

  /**
   * Undoes fromModel by turning a null extension list back into emptyList(). Every other field is
   * passed on as it is. A model whose extension lists are empty therefore comes back with empty
   * lists after going through fromModel and toModel.
   */
  public fun toModel(): Specimen.Collection =
    Specimen.Collection(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      collector = collector,
      collected = collected,
      duration = duration,
      quantity = quantity,
      method = method,
      bodySite = bodySite,
      fastingStatus = fastingStatus,
    )
}
