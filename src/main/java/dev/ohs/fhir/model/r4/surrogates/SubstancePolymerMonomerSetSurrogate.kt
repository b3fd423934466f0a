package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerMonomerSetStartingMaterialSerializer

/*
 * Serializable surrogate holding the data of a SubstancePolymer.MonomerSet
 */
@kotlinx.serialization.Serializable
public data class SubstancePolymerMonomerSetSurrogate(
  public var id: String? = null,
  public var extension: kotlin.collections.List<
          @kotlinx.serialization.Serializable(with = ExtensionSerializer::class)
          Extension
          >? = null,
  public var modifierExtension: kotlin.collections.List<
          @kotlinx.serialization.Serializable(with = ExtensionSerializer::class)
          Extension
          >? =
    null,
  @kotlinx.serialization.Serializable(with = CodeableConceptSerializer::class)
  public var ratioType: CodeableConcept? = null,
  public var startingMaterial: kotlin.collections.List<
          @kotlinx.serialization.Serializable(with =
          SubstancePolymerMonomerSetStartingMaterialSerializer::class)
          SubstancePolymer.MonomerSet.StartingMaterial
          >? =
    null,
) {
  /**
   *  Reconstructs the model object from the surrogate object's properties
   *
   */
  public fun toModel(): SubstancePolymer.MonomerSet =
    SubstancePolymer.MonomerSet(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      ratioType = this.ratioType,
      startingMaterial = this.startingMaterial ?: emptyList(),
    )

  /**
   * fromModel mirrors toModel: each property maps one to one, and only the list fields change
   * between empty and null.
   */
  public companion object {
    /**
     * Creates an instance of the surrogate class that represents the properties of the referenced
     * `model`
     *
     * @param model The model object with properties to be represented by the created surrogate
     *
     */
    public fun fromModel(model: SubstancePolymer.MonomerSet): SubstancePolymerMonomerSetSurrogate =
        with(model) {
      // Empty lists become null, so an empty list and an absent one give the same surrogate value.
      // toModel turns null back into an empty list, so a model with empty lists comes back
      // unchanged from a round trip. id and ratioType stay null when absent.
      SubstancePolymerMonomerSetSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        ratioType = ratioType,
        startingMaterial = startingMaterial.ifEmpty { null },
      )
    }
  }
}
