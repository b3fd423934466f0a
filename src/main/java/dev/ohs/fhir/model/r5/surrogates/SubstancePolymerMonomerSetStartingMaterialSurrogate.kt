/*
 * Converts a polymer monomer set's starting material between its model class and a serializable
 * record. isDefining is the only primitive, carried as a Kotlin Boolean plus its Element and
 * joined again in toModel. code, category and amount pass through as objects with their named
 * serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Null defaults let a decoded input omit any property; extension lists stay null until toModel
 * turns them into empty lists.
 */
@Serializable
internal data class SubstancePolymerMonomerSetStartingMaterialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  var isDefining: Boolean? = null,
  var _isDefining: Element? = null,
  @Serializable(with = QuantitySerializer::class) var amount: Quantity? = null,
) {
  /**
   * The model Boolean is written fully qualified because plain Boolean in this file means
   * kotlin.Boolean, the type of the isDefining field.
   */
  fun toModel(): SubstancePolymer.MonomerSet.StartingMaterial =
    SubstancePolymer.MonomerSet.StartingMaterial(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      category = category,
      isDefining = dev.ohs.fhir.model.r5.Boolean.of(isDefining, _isDefining),
      amount = amount,
    )

  companion object {
    // Empty extension lists become null, and isDefining splits into its value and toElement
    // result, the pair that toModel joins again.
    fun fromModel(model: SubstancePolymer.MonomerSet.StartingMaterial): SubstancePolymerMonomerSetStartingMaterialSurrogate =
      SubstancePolymerMonomerSetStartingMaterialSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        category = model.category,
        isDefining = model.isDefining?.value,
        _isDefining = model.isDefining?.toElement(),
        amount = model.amount,
      )
  }
}
