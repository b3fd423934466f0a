/*
 * Converts the MedicinalProductManufactured resource to and from a surrogate that
 * kotlinx.serialization can encode. fromModel splits implicitRules and language into a raw string
 * plus an Element, and turns every empty list into null. toModel rebuilds Uri and Code through
 * their of factories and turns null lists back into empty ones. Quantity, ProdCharacteristic,
 * Reference and CodeableConcept values are written by the serializers named on each property.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductManufactured
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.ProdCharacteristic
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ProdCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * manufacturedDoseForm and quantity have no default, so kotlinx.serialization fails on input
 * lacking either one. Every other property defaults to null. implicitRules and language are each
 * paired with an underscore-prefixed Element, and either half may be present alone.
 */
@Serializable
internal data class MedicinalProductManufacturedSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var manufacturedDoseForm: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var unitOfPresentation: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var ingredient: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ProdCharacteristicSerializer::class)
  var physicalCharacteristics: ProdCharacteristic? = null,
  var otherCharacteristics: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Copies single-valued fields unchanged, including the two required ones, and replaces each null
   * list with an empty one. The model therefore never receives a null collection, even when the
   * serialized form left the list out.
   */
  fun toModel(): MedicinalProductManufactured =
    MedicinalProductManufactured(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      manufacturedDoseForm = manufacturedDoseForm,
      unitOfPresentation = unitOfPresentation,
      quantity = quantity,
      manufacturer = manufacturer.orEmpty(),
      ingredient = ingredient.orEmpty(),
      physicalCharacteristics = physicalCharacteristics,
      otherCharacteristics = otherCharacteristics.orEmpty(),
    )

  companion object {
    // Uses takeIf to map every empty list to null and splits the two primitive wrappers into value
    // and toElement(). manufacturedDoseForm and quantity are copied straight through, since the
    // surrogate requires them too.
    fun fromModel(model: MedicinalProductManufactured): MedicinalProductManufacturedSurrogate =
      MedicinalProductManufacturedSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        manufacturedDoseForm = model.manufacturedDoseForm,
        unitOfPresentation = model.unitOfPresentation,
        quantity = model.quantity,
        manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
        ingredient = model.ingredient.takeIf { it.isNotEmpty() },
        physicalCharacteristics = model.physicalCharacteristics,
        otherCharacteristics = model.otherCharacteristics.takeIf { it.isNotEmpty() },
      )
  }
}
