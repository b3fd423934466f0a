/*
 * Converts a substance source material resource between its model class and a serializable record
 * laid out like FHIR JSON. Single primitives such as implicitRules, language and organismName are
 * split into a value and an underscore Element and joined again in toModel. The repeating string
 * fields parentSubstanceName and geographicalLocation are each kept as two parallel lists, values
 * and Elements, which fromModel fills and toModel zips back by position. Lists of objects are null
 * in the record when empty and become empty lists in the model. organism and the other objects
 * pass through with their named serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialFractionDescriptionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialOrganismSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialPartDescriptionSerializer
import kotlinx.serialization.Serializable

/**
 * parentSubstanceName pairs with _parentSubstanceName, and geographicalLocation with
 * _geographicalLocation, by index. Either list of a pair may be null, and entries inside may be
 * null. parentSubstanceId and countryOfOrigin are plain object lists with no such companion.
 */
@Serializable
internal data class SubstanceSourceMaterialSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var sourceMaterialClass: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var sourceMaterialType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var sourceMaterialState: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class) var organismId: Identifier? = null,
  var organismName: String? = null,
  var _organismName: Element? = null,
  var parentSubstanceId: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var parentSubstanceName: List<String?>? = null,
  var _parentSubstanceName: List<Element?>? = null,
  var countryOfOrigin: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var geographicalLocation: List<String?>? = null,
  var _geographicalLocation: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var developmentStage: CodeableConcept? = null,
  var fractionDescription: List<@Serializable(with = SubstanceSourceMaterialFractionDescriptionSerializer::class) SubstanceSourceMaterial.FractionDescription>? = null,
  @Serializable(with = SubstanceSourceMaterialOrganismSerializer::class) var organism: SubstanceSourceMaterial.Organism? = null,
  var partDescription: List<@Serializable(with = SubstanceSourceMaterialPartDescriptionSerializer::class) SubstanceSourceMaterial.PartDescription>? = null,
) {
  // Both repeating strings follow one pattern. If the value list and the Element list are both
  // null, the result is empty. Otherwise a null side is replaced by a list of nulls the size of
  // the other side, the two are zipped, and each pair goes to String.of. For example,
  // geographicalLocation ["x"] with _geographicalLocation null gives one pair (x,null). zip stops
  // at the shorter list, so three values and two Elements give only two strings, and !! throws if
  // String.of returns null for a pair.
  fun toModel(): SubstanceSourceMaterial =
    SubstanceSourceMaterial(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sourceMaterialClass = sourceMaterialClass,
      sourceMaterialType = sourceMaterialType,
      sourceMaterialState = sourceMaterialState,
      organismId = organismId,
      organismName = dev.ohs.fhir.model.r5.String.of(organismName, _organismName),
      parentSubstanceId = parentSubstanceId.orEmpty(),
      parentSubstanceName = if (parentSubstanceName == null && _parentSubstanceName == null) { emptyList() } else { (parentSubstanceName ?: List(_parentSubstanceName!!.size) { null }).zip(_parentSubstanceName ?: List(parentSubstanceName!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      countryOfOrigin = countryOfOrigin.orEmpty(),
      geographicalLocation = if (geographicalLocation == null && _geographicalLocation == null) { emptyList() } else { (geographicalLocation ?: List(_geographicalLocation!!.size) { null }).zip(_geographicalLocation ?: List(geographicalLocation!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      developmentStage = developmentStage,
      fractionDescription = fractionDescription.orEmpty(),
      organism = organism,
      partDescription = partDescription.orEmpty(),
    )

  // fromModel sits in the companion so it is called on the type, as the counterpart of the
  // instance method toModel.
  companion object {
    // Each repeating string field is mapped twice, once to values and once to toElement results.
    // Each resulting list becomes null when all its entries are null, as an empty list does. For
    // example, two names without metadata give ["a","b"] and a null Element list, which toModel
    // pads back with nulls. Object lists use ifEmpty { null } instead.
    fun fromModel(model: SubstanceSourceMaterial): SubstanceSourceMaterialSurrogate =
      SubstanceSourceMaterialSurrogate(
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
        sourceMaterialClass = model.sourceMaterialClass,
        sourceMaterialType = model.sourceMaterialType,
        sourceMaterialState = model.sourceMaterialState,
        organismId = model.organismId,
        organismName = model.organismName?.value,
        _organismName = model.organismName?.toElement(),
        parentSubstanceId = model.parentSubstanceId.ifEmpty { null },
        parentSubstanceName = model.parentSubstanceName.map { it.value }.takeUnless { it.all { v -> v == null } },
        _parentSubstanceName = model.parentSubstanceName.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        countryOfOrigin = model.countryOfOrigin.ifEmpty { null },
        geographicalLocation = model.geographicalLocation.map { it.value }.takeUnless { it.all { v -> v == null } },
        _geographicalLocation = model.geographicalLocation.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        developmentStage = model.developmentStage,
        fractionDescription = model.fractionDescription.ifEmpty { null },
        organism = model.organism,
        partDescription = model.partDescription.ifEmpty { null },
      )
  }
}
