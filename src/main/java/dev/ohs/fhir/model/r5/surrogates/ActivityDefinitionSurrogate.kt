/*
 * Maps an ActivityDefinition resource to and from a flat, serializable shape that mirrors FHIR
 * JSON, where each primitive field is split into a value property and an underscore-prefixed
 * Element property. fromModel flattens the model into that shape, and toModel rebuilds typed
 * primitives, enumerations and repeated canonicals from the pairs. Nested and choice-typed parts
 * are not flattened here; they go to the serializers named in the field annotations. The two
 * directions mirror each other field by field, so a field added to one must be added to the other
 * with the same value and Element pairing.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionAsNeededSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionDynamicValueSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionProductSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ActivityDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding itself accepts any subset of fields. status is the
 * exception in practice: toModel forces it with !!, so input without status decodes but then fails
 * in toModel with a NullPointerException. Repeated canonicals (library, specimenRequirement,
 * observationRequirement, observationResultRequirement) are kept as two parallel lists, one of
 * values and one of Elements, where entries at the same index form one item. Either list may be
 * null, and a null entry means that item lacks a value or an Element.
 */
@Serializable
internal data class ActivityDefinitionSurrogate(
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
  @Serializable(with = ActivityDefinitionVersionAlgorithmSerializer::class) var versionAlgorithm: ActivityDefinition.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  @Serializable(with = ActivityDefinitionSubjectSerializer::class) var subject: ActivityDefinition.Subject? = null,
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
  var usage: String? = null,
  var _usage: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = ActivityDefinitionTimingSerializer::class) var timing: ActivityDefinition.Timing? = null,
  @Serializable(with = ActivityDefinitionAsNeededSerializer::class) var asNeeded: ActivityDefinition.AsNeeded? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var location: CodeableReference? = null,
  var participant: List<@Serializable(with = ActivityDefinitionParticipantSerializer::class) ActivityDefinition.Participant>? = null,
  @Serializable(with = ActivityDefinitionProductSerializer::class) var product: ActivityDefinition.Product? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  var dosage: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specimenRequirement: List<String?>? = null,
  var _specimenRequirement: List<Element?>? = null,
  var observationRequirement: List<String?>? = null,
  var _observationRequirement: List<Element?>? = null,
  var observationResultRequirement: List<String?>? = null,
  var _observationResultRequirement: List<Element?>? = null,
  var transform: String? = null,
  var _transform: Element? = null,
  var dynamicValue: List<@Serializable(with = ActivityDefinitionDynamicValueSerializer::class) ActivityDefinition.DynamicValue>? = null,
) {
  // Optional lists come back as empty lists through orEmpty, and each primitive is rebuilt from
  // its value and Element by the type's of factory. kind, intent and priority are parsed with
  // fromCode only when their code string is present. For repeated canonicals, both lists null
  // yields an empty list. Otherwise a missing side is replaced by nulls of the other side's size,
  // and the two lists are zipped into Canonicals, each forced with !!. Example: library ["a","b"]
  // with _library null gives the pairs ("a",null) and ("b",null), which become two Canonicals.
  // When both lists are present, zip stops at the shorter one.
  fun toModel(): ActivityDefinition =
    ActivityDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r5.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      usage = Markdown.of(usage, _usage),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic.orEmpty(),
      author = author.orEmpty(),
      editor = editor.orEmpty(),
      reviewer = reviewer.orEmpty(),
      endorser = endorser.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      library = if (library == null && _library == null) { emptyList() } else { (library ?: List(_library!!.size) { null }).zip(_library ?: List(library!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      kind = kind?.let { Enumeration.of(ActivityDefinition.ActivityDefinitionKind.fromCode(it), _kind) },
      profile = Canonical.of(profile, _profile),
      code = code,
      intent = intent?.let { Enumeration.of(ActivityDefinition.RequestIntent.fromCode(it), _intent) },
      priority = priority?.let { Enumeration.of(ActivityDefinition.RequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(doNotPerform, _doNotPerform),
      timing = timing,
      asNeeded = asNeeded,
      location = location,
      participant = participant.orEmpty(),
      product = product,
      quantity = quantity,
      dosage = dosage.orEmpty(),
      bodySite = bodySite.orEmpty(),
      specimenRequirement = if (specimenRequirement == null && _specimenRequirement == null) { emptyList() } else { (specimenRequirement ?: List(_specimenRequirement!!.size) { null }).zip(_specimenRequirement ?: List(specimenRequirement!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      observationRequirement = if (observationRequirement == null && _observationRequirement == null) { emptyList() } else { (observationRequirement ?: List(_observationRequirement!!.size) { null }).zip(_observationRequirement ?: List(observationRequirement!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      observationResultRequirement = if (observationResultRequirement == null && _observationResultRequirement == null) { emptyList() } else { (observationResultRequirement ?: List(_observationResultRequirement!!.size) { null }).zip(_observationResultRequirement ?: List(observationResultRequirement!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      transform = Canonical.of(transform, _transform),
      dynamicValue = dynamicValue.orEmpty(),
    )

  // Holds the only factory from the model, so callers write
  // ActivityDefinitionSurrogate.fromModel(resource) without an instance.
  companion object {
    // Reads each typed primitive back into its raw value plus its toElement() form, and each
    // enumeration into its code string. Empty model lists become null through ifEmpty. Dates are
    // written with toString, which toModel reverses with fromString. status is read without ?.
    // because the model holds it as non-null. For repeated canonicals, values and Elements are
    // mapped index by index into two lists, and a list becomes null only when every entry is null.
    // Example: library items "a" and "b" give library ["a","b"], and if both toElement() results
    // are null, _library is null.
    fun fromModel(model: ActivityDefinition): ActivityDefinitionSurrogate =
      ActivityDefinitionSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        usage = model.usage?.value,
        _usage = model.usage?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        topic = model.topic.ifEmpty { null },
        author = model.author.ifEmpty { null },
        editor = model.editor.ifEmpty { null },
        reviewer = model.reviewer.ifEmpty { null },
        endorser = model.endorser.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        library = model.library.map { it.value }.takeUnless { it.all { v -> v == null } },
        _library = model.library.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        kind = model.kind?.value?.code,
        _kind = model.kind?.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
        code = model.code,
        intent = model.intent?.value?.code,
        _intent = model.intent?.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        timing = model.timing,
        asNeeded = model.asNeeded,
        location = model.location,
        participant = model.participant.ifEmpty { null },
        product = model.product,
        quantity = model.quantity,
        dosage = model.dosage.ifEmpty { null },
        bodySite = model.bodySite.ifEmpty { null },
        specimenRequirement = model.specimenRequirement.map { it.value }.takeUnless { it.all { v -> v == null } },
        _specimenRequirement = model.specimenRequirement.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        observationRequirement = model.observationRequirement.map { it.value }.takeUnless { it.all { v -> v == null } },
        _observationRequirement = model.observationRequirement.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        observationResultRequirement = model.observationResultRequirement.map { it.value }.takeUnless { it.all { v -> v == null } },
        _observationResultRequirement = model.observationResultRequirement.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        transform = model.transform?.value,
        _transform = model.transform?.toElement(),
        dynamicValue = model.dynamicValue.ifEmpty { null },
      )
  }
}
