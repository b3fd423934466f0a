/*
 * Maps the MedicinalProduct resource to and from a flat, serializable shape in which each
 * primitive field is split into a value property and an underscore-prefixed Element property, the
 * JSON pattern FHIR uses for primitive ids and extensions. fromModel builds this surrogate from a
 * model instance, and toModel rebuilds the model from it, merging each value with its Element
 * again. Repeating fields are nullable lists here but non-null lists in the model. Empty model
 * lists become null on the way out, and null lists become empty on the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MarketingStatus
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each underscore field is keyed by SerialName to its underscore JSON name and carries the Element
 * half of the primitive named without the underscore. _specialMeasures is positional: entry i
 * belongs to specialMeasures entry i.
 */
@Serializable
internal data class MedicinalProductSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  @SerialName("_implicitRules") var _implicitRules: Element? = null,
  var language: String? = null,
  @SerialName("_language") var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var type: CodeableConcept? = null,
  var domain: Coding? = null,
  var combinedPharmaceuticalDoseForm: CodeableConcept? = null,
  var legalStatusOfSupply: CodeableConcept? = null,
  var additionalMonitoringIndicator: CodeableConcept? = null,
  var specialMeasures: List<kotlin.String?>? = null,
  @SerialName("_specialMeasures") var _specialMeasures: List<Element?>? = null,
  var paediatricUseIndicator: CodeableConcept? = null,
  var productClassification: List<CodeableConcept>? = null,
  var marketingStatus: List<MarketingStatus>? = null,
  var pharmaceuticalProduct: List<Reference>? = null,
  var packagedMedicinalProduct: List<Reference>? = null,
  var attachedDocument: List<Reference>? = null,
  var masterFile: List<Reference>? = null,
  var contact: List<Reference>? = null,
  var clinicalTrial: List<Reference>? = null,
  var name: List<MedicinalProduct.Name>? = null,
  var crossReference: List<Identifier>? = null,
  var manufacturingBusinessOperation: List<MedicinalProduct.ManufacturingBusinessOperation>? =
    null,
  var specialDesignation: List<MedicinalProduct.SpecialDesignation>? = null
) {
  // Uri.of and Code.of join each scalar primitive's value with its Element. Every repeating field
  // turns null into an empty list, so callers of the model never see null collections.
  fun toModel() =
    MedicinalProduct(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      type = type,
      domain = domain,
      combinedPharmaceuticalDoseForm = combinedPharmaceuticalDoseForm,
      legalStatusOfSupply = legalStatusOfSupply,
      additionalMonitoringIndicator = additionalMonitoringIndicator,
      specialMeasures =
        if (specialMeasures == null && _specialMeasures == null) {
          // This branch is taken only when both the values and their elements are absent.
          // Otherwise the missing side is filled with nulls of the other side's length. For
          // example, specialMeasures ["a", null] with no _specialMeasures gives the pairs ("a",
          // null) and (null, null). When both lists are present, zip stops at the shorter one.
          emptyList()
        } else {
          // A missing side is padded with nulls so values and elements pair up by index
          (specialMeasures ?: List(_specialMeasures!!.size) { null })
            .zip(_specialMeasures ?: List(specialMeasures!!.size) { null })
            .map { (value, element) -> dev.ohs.fhir.model.r4.String.of(value, element)!! }
            .toList()
        },
      paediatricUseIndicator = paediatricUseIndicator,
      productClassification = productClassification.orEmpty(),
      marketingStatus = marketingStatus.orEmpty(),
      pharmaceuticalProduct = pharmaceuticalProduct.orEmpty(),
      packagedMedicinalProduct = packagedMedicinalProduct.orEmpty(),
      attachedDocument = attachedDocument.orEmpty(),
      masterFile = masterFile.orEmpty(),
      contact = contact.orEmpty(),
      clinicalTrial = clinicalTrial.orEmpty(),
      name = name.orEmpty(),
      crossReference = crossReference.orEmpty(),
      manufacturingBusinessOperation = manufacturingBusinessOperation.orEmpty(),
      specialDesignation = specialDesignation.orEmpty()
    )

  // fromModel is the only way shown to build a surrogate from a model, and it is the inverse of
  // toModel.
  companion object {
    // For specialMeasures, the value list is kept only if at least one value is non-null. The
    // element list is kept only if at least one toElement result is non-null, and its null slots
    // are then filled with empty Element() objects so indexes still line up. For example, the
    // entries ("x", no element) and (no value, element e) produce specialMeasures ["x", null] and
    // _specialMeasures [Element(), e].
    fun fromModel(model: MedicinalProduct) =
      MedicinalProductSurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        type = model.type,
        domain = model.domain,
        combinedPharmaceuticalDoseForm = model.combinedPharmaceuticalDoseForm,
        legalStatusOfSupply = model.legalStatusOfSupply,
        additionalMonitoringIndicator = model.additionalMonitoringIndicator,
        specialMeasures = model.specialMeasures.map { it.value }.toList().takeIf { it.any { it != null } },
        _specialMeasures =
          model.specialMeasures
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        paediatricUseIndicator = model.paediatricUseIndicator,
        productClassification = model.productClassification.takeIf { it.isNotEmpty() },
        marketingStatus = model.marketingStatus.takeIf { it.isNotEmpty() },
        pharmaceuticalProduct = model.pharmaceuticalProduct.takeIf { it.isNotEmpty() },
        packagedMedicinalProduct = model.packagedMedicinalProduct.takeIf { it.isNotEmpty() },
        attachedDocument = model.attachedDocument.takeIf { it.isNotEmpty() },
        masterFile = model.masterFile.takeIf { it.isNotEmpty() },
        contact = model.contact.takeIf { it.isNotEmpty() },
        clinicalTrial = model.clinicalTrial.takeIf { it.isNotEmpty() },
        name = model.name.takeIf { it.isNotEmpty() },
        crossReference = model.crossReference.takeIf { it.isNotEmpty() },
        manufacturingBusinessOperation =
          model.manufacturingBusinessOperation.takeIf { it.isNotEmpty() },
        specialDesignation = model.specialDesignation.takeIf { it.isNotEmpty() }
      )
  }
}
