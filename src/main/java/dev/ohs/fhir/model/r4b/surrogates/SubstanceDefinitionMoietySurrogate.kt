/*
 * Holds a flat, serializable form of a SubstanceDefinition Moiety in which each string field is
 * split, as in FHIR JSON, into a value field and an underscore-prefixed Element field. Decoded
 * data becomes a Moiety through toModel, and fromModel turns a Moiety back into this form for
 * encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.SubstanceDefinition.Moiety
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMoietyAmountSerializer
import kotlinx.serialization.Serializable

/**
 * Every complex field names its own serializer, so kotlinx.serialization encodes each nested type
 * through that serializer.
 */
@Serializable
internal data class SubstanceDefinitionMoietySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var stereochemistry: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var opticalActivity: CodeableConcept? = null,
  var molecularFormula: String? = null,
  var _molecularFormula: Element? = null,
  @Serializable(with = SubstanceDefinitionMoietyAmountSerializer::class)
  var amount: Moiety.Amount? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var measurementType: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists. Each value field is passed to String.of together with
   * its underscore Element, which rebuilds a single model field.
   */
  fun toModel(): Moiety =
    Moiety(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      role = role,
      identifier = identifier,
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      stereochemistry = stereochemistry,
      opticalActivity = opticalActivity,
      molecularFormula = dev.ohs.fhir.model.r4b.String.of(molecularFormula, _molecularFormula),
      amount = amount,
      measurementType = measurementType,
    )

  companion object {

    // Each string is split into its value and toElement(); a null model field leaves both halves
    // null. Empty extension lists become null, so null and empty survive a round trip the same
    // way: null becomes an empty list in toModel, then null again here.
    fun fromModel(model: Moiety) =
      SubstanceDefinitionMoietySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        role = model.role,
        identifier = model.identifier,
        name = model.name?.value,
        _name = model.name?.toElement(),
        stereochemistry = model.stereochemistry,
        opticalActivity = model.opticalActivity,
        molecularFormula = model.molecularFormula?.value,
        _molecularFormula = model.molecularFormula?.toElement(),
        amount = model.amount,
        measurementType = model.measurementType,
      )
  }
}
