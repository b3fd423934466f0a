/*
 * Holds one FHIR R4 substance specification structure isotope in a form kotlinx.serialization can
 * encode, with each complex field routed through its own serializer. toModel builds the model type
 * from it, and fromModel builds it from a model; between them, empty extension lists and null ones
 * are treated as the same thing.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureIsotopeMolecularWeightSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder fills only the fields found in the input; the
 * annotations inside the list types pick the serializer for each Extension item.
 */
@Serializable
internal data class SubstanceSpecificationStructureIsotopeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class)
  var identifier: Identifier? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var name: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var substitution: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var halfLife: Quantity? = null,
  @Serializable(with = SubstanceSpecificationStructureIsotopeMolecularWeightSerializer::class)
  var molecularWeight: SubstanceSpecification.Structure.Isotope.MolecularWeight? = null,
) {
  /**
   * Arguments are positional and must follow the Isotope constructor's parameter order; null
   * extension lists become empty lists.
   */
  fun toModel(): SubstanceSpecification.Structure.Isotope =
    SubstanceSpecification.Structure.Isotope(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      identifier,
      name,
      substitution,
      halfLife,
      molecularWeight,
    )

  companion object {
    // Example: a model with no extensions yields extension = null and modifierExtension = null,
    // the declared defaults, while non-empty lists pass through unchanged.
    fun fromModel(model: SubstanceSpecification.Structure.Isotope) =
      SubstanceSpecificationStructureIsotopeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        name = model.name,
        substitution = model.substitution,
        halfLife = model.halfLife,
        molecularWeight = model.molecularWeight,
      )
  }
}
