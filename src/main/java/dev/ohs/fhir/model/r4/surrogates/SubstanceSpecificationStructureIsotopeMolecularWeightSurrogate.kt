/*
 * Mirrors the MolecularWeight model as a kotlinx-serializable class whose fields are all nullable
 * and default to null, and converts between the two. After decoding fills the surrogate, toModel
 * builds the model; before encoding, fromModel builds the surrogate. The file-level serializers
 * handle the Extension, CodeableConcept and Quantity fields.
 */
@file:UseSerializers(
  ExtensionSerializer::class,
  CodeableConceptSerializer::class,
  QuantitySerializer::class,
)

package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var method: CodeableConcept? = null,
  var type: CodeableConcept? = null,
  var amount: Quantity? = null,
) {
  /**
   * Null extension lists become empty lists, and the other fields pass through unchanged.
   */
  fun toModel(): SubstanceSpecification.Structure.Isotope.MolecularWeight {
    return SubstanceSpecification.Structure.Isotope.MolecularWeight(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      method = method,
      type = type,
      amount = amount,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, so an empty list and null give the same result after a
     * round trip: null becomes empty in toModel, and empty becomes null again here.
     */
    fun fromModel(
      model: SubstanceSpecification.Structure.Isotope.MolecularWeight,
    ): SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate {
      return SubstanceSpecificationStructureIsotopeMolecularWeightSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        method = model.method,
        type = model.type,
        amount = model.amount,
      )
    }
  }
}
