/*
 * Converts a BiologicallyDerivedProduct between its model form and a flat form that
 * kotlinx.serialization can write and read, with toModel going one way and fromModel the other.
 * Fields of type Uri, Code, String and DateTime are each carried as a raw value string plus an
 * Element, and are rebuilt through each type's of factory. List fields are null here but never
 * null in the model. Fields of other types, such as meta, collection and storageTempRequirements,
 * are passed across unchanged. The class keeps no state besides its fields, and the two directions
 * do not depend on each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductCollectionSerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductPropertySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [BiologicallyDerivedProduct]: primitive values and their element
 * data are kept in separate fields, and empty lists are stored as null.
 */
@Serializable
internal data class BiologicallyDerivedProductSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var productCategory: Coding? = null,
  var productCode: CodeableConcept? = null,
  var parent: List<Reference>? = null,
  var request: List<Reference>? = null,
  var identifier: List<Identifier>? = null,
  var biologicalSourceEvent: Identifier? = null,
  var processingFacility: List<Reference>? = null,
  var division: String? = null,
  var _division: Element? = null,
  var productStatus: Coding? = null,
  var expirationDate: String? = null,
  var _expirationDate: Element? = null,
  var collection: BiologicallyDerivedProduct.Collection? = null,
  var storageTempRequirements: Range? = null,
  var property: List<BiologicallyDerivedProduct.Property>? = null,
) {
  /**
   * Builds the model by turning every null list into an empty list with orEmpty, so a surrogate
   * read with no extension entry gives a model whose extension is emptyList(). Each value and
   * Element pair goes to its wrapper's of factory together, so element data without a value is
   * still handed over. expirationDate is first parsed by FhirDateTime.fromString before
   * DateTime.of gets it together with _expirationDate.
   */
  fun toModel(): BiologicallyDerivedProduct =
    BiologicallyDerivedProduct(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      productCategory = productCategory,
      productCode = productCode,
      parent = parent.orEmpty(),
      request = request.orEmpty(),
      identifier = identifier.orEmpty(),
      biologicalSourceEvent = biologicalSourceEvent,
      processingFacility = processingFacility.orEmpty(),
      division = dev.ohs.fhir.model.r5.String.of(division, _division),
      productStatus = productStatus,
      expirationDate = DateTime.of(FhirDateTime.fromString(expirationDate), _expirationDate),
      collection = collection,
      storageTempRequirements = storageTempRequirements,
      property = property.orEmpty(),
    )

  /**
   * Holds fromModel so it can be called on the class itself without an existing surrogate.
   */
  companion object {
    // Maps each empty model list to null with ifEmpty, so a model with parent = emptyList() gives
    // parent = null here, and toModel turns that back into an empty list. The safe calls on
    // wrapper fields mean a null division gives null for both division and _division. Otherwise
    // the value and toElement of the same wrapper fill the two fields. expirationDate is stored as
    // the toString text of the wrapped date value.
    fun fromModel(model: BiologicallyDerivedProduct) =
      BiologicallyDerivedProductSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        productCategory = model.productCategory,
        productCode = model.productCode,
        parent = model.parent.ifEmpty { null },
        request = model.request.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        biologicalSourceEvent = model.biologicalSourceEvent,
        processingFacility = model.processingFacility.ifEmpty { null },
        division = model.division?.value,
        _division = model.division?.toElement(),
        productStatus = model.productStatus,
        expirationDate = model.expirationDate?.value?.toString(),
        _expirationDate = model.expirationDate?.toElement(),
        collection = model.collection,
        storageTempRequirements = model.storageTempRequirements,
        property = model.property.ifEmpty { null },
      )
  }
}
