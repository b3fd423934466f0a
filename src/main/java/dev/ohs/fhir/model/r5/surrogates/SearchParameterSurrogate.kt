/*
 * Converts a SearchParameter resource between its typed model and a flat kotlinx.serialization
 * surrogate laid out like FHIR JSON. A primitive's value sits under its own name, and its id and
 * extensions sit under the same name with a leading underscore. Repeating primitives (base,
 * target, comparator, modifier and chain) become two parallel lists that are matched by position.
 * toModel rebuilds the model and enforces required fields with !!. The companion's fromModel
 * splits the model back and turns empty lists into null. Meta, Narrative, Component and
 * VersionAlgorithm use the serializers named in their annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SearchParameter
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.SearchParameterComponentSerializer
import dev.ohs.fhir.model.r5.serializers.SearchParameterVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.SearchParamType
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts any subset, and the required-field checks
 * happen only in toModel. Field types are Kotlin's String and Boolean, which is why toModel names
 * the model's String and Boolean wrappers by their full package. For base, target, comparator and
 * modifier, toModel emits one entry per value and takes the Element at the same index with
 * getOrNull. For example, base = [c1, c2] with _base = [e1] pairs c1 with e1 and c2 with null. A
 * null entry in a value list makes code!! throw.
 */
@Serializable
internal data class SearchParameterSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = SearchParameterVersionAlgorithmSerializer::class) var versionAlgorithm: SearchParameter.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var derivedFrom: String? = null,
  var _derivedFrom: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var base: List<String?>? = null,
  var _base: List<Element?>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
  var processingMode: String? = null,
  var _processingMode: Element? = null,
  var constraint: String? = null,
  var _constraint: Element? = null,
  var target: List<String?>? = null,
  var _target: List<Element?>? = null,
  var multipleOr: Boolean? = null,
  var _multipleOr: Element? = null,
  var multipleAnd: Boolean? = null,
  var _multipleAnd: Element? = null,
  var comparator: List<String?>? = null,
  var _comparator: List<Element?>? = null,
  var modifier: List<String?>? = null,
  var _modifier: List<Element?>? = null,
  var chain: List<String?>? = null,
  var _chain: List<Element?>? = null,
  var component: List<@Serializable(with = SearchParameterComponentSerializer::class) SearchParameter.Component>? = null,
) {
  // Any absent required field throws NullPointerException. url, name, description and code fail
  // through !! on their factory results, while status and type fail through !! on the raw code
  // before fromCode. processingMode is wrapped only when its code is present, so an
  // _processingMode on its own is not read. For chain, an empty result comes only from both lists
  // being null. Otherwise the missing side is padded with nulls to the other side's size and the
  // two are zipped. zip stops at the shorter list, so chain = [a, b] with _chain = [e1] gives one
  // String, built from a and e1.
  fun toModel(): SearchParameter =
    SearchParameter(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url)!!,
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      derivedFrom = Canonical.of(derivedFrom, _derivedFrom),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description)!!,
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      code = Code.of(code, _code)!!,
      base = base.orEmpty().mapIndexed { i, code -> Enumeration.of(FHIRTypes.fromCode(code!!), _base?.getOrNull(i)) },
      type = Enumeration.of(SearchParamType.fromCode(type!!), _type),
      expression = dev.ohs.fhir.model.r5.String.of(expression, _expression),
      processingMode = processingMode?.let { Enumeration.of(SearchParameter.SearchProcessingModeType.fromCode(it), _processingMode) },
      constraint = dev.ohs.fhir.model.r5.String.of(constraint, _constraint),
      target = target.orEmpty().mapIndexed { i, code -> Enumeration.of(FHIRTypes.fromCode(code!!), _target?.getOrNull(i)) },
      multipleOr = dev.ohs.fhir.model.r5.Boolean.of(multipleOr, _multipleOr),
      multipleAnd = dev.ohs.fhir.model.r5.Boolean.of(multipleAnd, _multipleAnd),
      comparator = comparator.orEmpty().mapIndexed { i, code -> Enumeration.of(SearchParameter.SearchComparator.fromCode(code!!), _comparator?.getOrNull(i)) },
      modifier = modifier.orEmpty().mapIndexed { i, code -> Enumeration.of(SearchParameter.SearchModifierCode.fromCode(code!!), _modifier?.getOrNull(i)) },
      chain = if (chain == null && _chain == null) { emptyList() } else { (chain ?: List(_chain!!.size) { null }).zip(_chain ?: List(chain!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      component = component.orEmpty(),
    )

  // The companion lets fromModel be called on the class itself, without an existing surrogate.
  companion object {
    // Each repeating primitive is split into a value list and an Element list, built
    // independently. takeUnless sets each list to null when all its entries are null, and an empty
    // list also becomes null because all is true on no entries. A kept list has the model's
    // length, which lets toModel rejoin the two lists by index. For example, two chain Strings a
    // and b give chain = [a, b], and _chain = null if toElement returns null for both.
    // Enumerations are stored by code, and date is stored as toString of its FhirDateTime.
    fun fromModel(model: SearchParameter): SearchParameterSurrogate =
      SearchParameterSurrogate(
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
        url = model.url.value,
        _url = model.url.toElement(),
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name.value,
        _name = model.name.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        derivedFrom = model.derivedFrom?.value,
        _derivedFrom = model.derivedFrom?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        description = model.description.value,
        _description = model.description.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        code = model.code.value,
        _code = model.code.toElement(),
        base = model.base.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _base = model.base.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
        processingMode = model.processingMode?.value?.code,
        _processingMode = model.processingMode?.toElement(),
        constraint = model.constraint?.value,
        _constraint = model.constraint?.toElement(),
        target = model.target.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _target = model.target.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        multipleOr = model.multipleOr?.value,
        _multipleOr = model.multipleOr?.toElement(),
        multipleAnd = model.multipleAnd?.value,
        _multipleAnd = model.multipleAnd?.toElement(),
        comparator = model.comparator.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _comparator = model.comparator.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        modifier = model.modifier.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _modifier = model.modifier.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        chain = model.chain.map { it.value }.takeUnless { it.all { v -> v == null } },
        _chain = model.chain.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        component = model.component.ifEmpty { null },
      )
  }
}
