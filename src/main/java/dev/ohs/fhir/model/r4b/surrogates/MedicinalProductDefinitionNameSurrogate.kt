/*
 * Converts between the MedicinalProductDefinition.Name model and a flat serializable form in which
 * the primitive productName is split into its raw value and a separate Element. toModel rebuilds
 * the model from these fields, and fromModel flattens a model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import kotlinx.serialization.Serializable

@Serializable
public data class MedicinalProductDefinitionNameSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var productName: String? = null,
    var _productName: Element? = null,
    var type: CodeableConcept? = null,
    var namePart: List<MedicinalProductDefinition.Name.NamePart>? = null,
    var countryLanguage: List<MedicinalProductDefinition.Name.CountryLanguage>? = null,
) {
  /**
   * Each null list becomes an empty list, so the model never holds null for extension,
   * modifierExtension, namePart or countryLanguage.
   */
  public fun toModel(): MedicinalProductDefinition.Name =
      MedicinalProductDefinition.Name(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          productName = dev.ohs.fhir.model.r4b.String.of(productName, _productName)!!,
          type = type,
          namePart = namePart ?: emptyList(),
          countryLanguage = countryLanguage ?: emptyList(),
      )

  public companion object {
    public fun fromModel(model: MedicinalProductDefinition.Name): MedicinalProductDefinitionNameSurrogate = MedicinalProductDefinitionNameSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          productName = model.productName.value,
          _productName = model.productName.toElement(),
          type = model.type,
          namePart = model.namePart.ifEmpty { null },
          countryLanguage = model.countryLanguage.ifEmpty { null },
      )
  }
}
