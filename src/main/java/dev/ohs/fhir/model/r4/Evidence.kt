/*
 * Holds a FHIR R4 Evidence resource as an immutable data class and pairs it with a mutable Builder
 * for editing. toBuilder turns every present field into its matching builder, and each list
 * becomes a new mutable list of element builders. Builder.build turns them back, so a changed copy
 * is made by calling toBuilder, editing the builder, then calling build. status and
 * exposureBackground have no default and are constructor parameters of the Builder, so neither
 * form can exist without them. Encoding and decoding go through EvidenceSerializer under the
 * serial name Evidence.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EvidenceSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name labels this type for kotlinx.serialization, while the with argument hands all
 * reading and writing to EvidenceSerializer, so the layout of the encoded form is decided there
 * rather than by the default per-property scheme.
 */
@SerialName(value = "Evidence")
@Serializable(with = EvidenceSerializer::class)
data class Evidence(
  override val id: kotlin.String? = null,
  override val meta: dev.ohs.fhir.model.r4.Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  override val language: dev.ohs.fhir.model.r4.Code? = null,
  override val text: dev.ohs.fhir.model.r4.Narrative? = null,
  override val contained: kotlin.collections.List<dev.ohs.fhir.model.r4.Resource> = emptyList(),
  override val extension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension> = emptyList(),
  override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4.Uri? = null,
  val identifier: kotlin.collections.List<dev.ohs.fhir.model.r4.Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val shortTitle: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<PublicationStatus>,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: kotlin.collections.List<dev.ohs.fhir.model.r4.ContactDetail> = emptyList(),
  val description: dev.ohs.fhir.model.r4.Markdown? = null,
  val note: kotlin.collections.List<dev.ohs.fhir.model.r4.Annotation> = emptyList(),
  val useContext: kotlin.collections.List<dev.ohs.fhir.model.r4.UsageContext> = emptyList(),
  val jurisdiction: kotlin.collections.List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  val copyright: dev.ohs.fhir.model.r4.Markdown? = null,
  val approvalDate: dev.ohs.fhir.model.r4.Date? = null,
  val lastReviewDate: dev.ohs.fhir.model.r4.Date? = null,
  val effectivePeriod: dev.ohs.fhir.model.r4.Period? = null,
  val topic: kotlin.collections.List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  val author: kotlin.collections.List<dev.ohs.fhir.model.r4.ContactDetail> = emptyList(),
  val editor: kotlin.collections.List<dev.ohs.fhir.model.r4.ContactDetail> = emptyList(),
  val reviewer: kotlin.collections.List<dev.ohs.fhir.model.r4.ContactDetail> = emptyList(),
  val endorser: kotlin.collections.List<dev.ohs.fhir.model.r4.ContactDetail> = emptyList(),
  val relatedArtifact: kotlin.collections.List<dev.ohs.fhir.model.r4.RelatedArtifact> = emptyList(),
  val exposureBackground: dev.ohs.fhir.model.r4.Reference,
  val exposureVariant: kotlin.collections.List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  val outcome: kotlin.collections.List<dev.ohs.fhir.model.r4.Reference> = emptyList()
) : DomainResource() {
  // Starts the builder from the two required values, converting exposureBackground to its builder,
  // then copies each other field. Nullable single fields are set only when non-null, so absent
  // ones stay null in the builder. Each list is mapped element by element into a new MutableList,
  // so adding or removing items on the builder leaves this instance's lists unchanged. For
  // example, an Evidence with two notes yields a builder whose note list holds two
  // Annotation.Builder entries.
  override fun toBuilder(): Builder = Builder(status,exposureBackground.toBuilder()).also { _builder ->
   id?.let{_builder.id = id}
   meta?.let{_builder.meta = meta?.toBuilder()}
   implicitRules?.let{_builder.implicitRules = implicitRules?.toBuilder()}
   language?.let{_builder.language = language?.toBuilder()}
   text?.let{_builder.text = text?.toBuilder()}
   contained?.let{_builder.contained = contained.map{_item -> _item.toBuilder()}.toMutableList()}
   extension?.let{_builder.extension = extension.map{_item -> _item.toBuilder()}.toMutableList()}
   modifierExtension?.let{_builder.modifierExtension = modifierExtension.map{_item -> _item.toBuilder()}.toMutableList()}
   url?.let{_builder.url = url?.toBuilder()}
   identifier?.let{_builder.identifier = identifier.map{_item -> _item.toBuilder()}.toMutableList()}
   // version, name, title, shortTitle, subtitle and publisher use the package's own String type,
   // not kotlin.String, which is why they have toBuilder and why the Builder stores them as
   // String.Builder.
   version?.let{_builder.version = version?.toBuilder()}
   name?.let{_builder.name = name?.toBuilder()}
   title?.let{_builder.title = title?.toBuilder()}
   shortTitle?.let{_builder.shortTitle = shortTitle?.toBuilder()}
   subtitle?.let{_builder.subtitle = subtitle?.toBuilder()}
   date?.let{_builder.date = date?.toBuilder()}
   publisher?.let{_builder.publisher = publisher?.toBuilder()}
   contact?.let{_builder.contact = contact.map{_item -> _item.toBuilder()}.toMutableList()}
   description?.let{_builder.description = description?.toBuilder()}
   note?.let{_builder.note = note.map{_item -> _item.toBuilder()}.toMutableList()}
   useContext?.let{_builder.useContext = useContext.map{_item -> _item.toBuilder()}.toMutableList()}
   jurisdiction?.let{_builder.jurisdiction = jurisdiction.map{_item -> _item.toBuilder()}.toMutableList()}
   copyright?.let{_builder.copyright = copyright?.toBuilder()}
   approvalDate?.let{_builder.approvalDate = approvalDate?.toBuilder()}
   lastReviewDate?.let{_builder.lastReviewDate = lastReviewDate?.toBuilder()}
   effectivePeriod?.let{_builder.effectivePeriod = effectivePeriod?.toBuilder()}
   topic?.let{_builder.topic = topic.map{_item -> _item.toBuilder()}.toMutableList()}
   author?.let{_builder.author = author.map{_item -> _item.toBuilder()}.toMutableList()}
   editor?.let{_builder.editor = editor.map{_item -> _item.toBuilder()}.toMutableList()}
   reviewer?.let{_builder.reviewer = reviewer.map{_item -> _item.toBuilder()}.toMutableList()}
   endorser?.let{_builder.endorser = endorser.map{_item -> _item.toBuilder()}.toMutableList()}
   relatedArtifact?.let{_builder.relatedArtifact = relatedArtifact.map{_item -> _item.toBuilder()}.toMutableList()}
   exposureVariant?.let{_builder.exposureVariant = exposureVariant.map{_item -> _item.toBuilder()}.toMutableList()}
   outcome?.let{_builder.outcome = outcome.map{_item -> _item.toBuilder()}.toMutableList()}
   }
  // Mutable counterpart of Evidence. The required status and exposureBackground are taken in the
  // constructor, and every other field starts as null or as an empty list, so build succeeds with
  // only those two set.
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var exposureBackground: dev.ohs.fhir.model.r4.Reference.Builder
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: dev.ohs.fhir.model.r4.Meta.Builder? = null
    var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null
    var language: dev.ohs.fhir.model.r4.Code.Builder? = null
    var text: dev.ohs.fhir.model.r4.Narrative.Builder? = null
    /**
     * Nested values are held as builders, and lists are MutableLists of builders, so callers can
     * edit children in place or append new ones before build.
     */
    var contained: MutableList<dev.ohs.fhir.model.r4.Resource.Builder> = mutableListOf()
    var extension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
    var url: dev.ohs.fhir.model.r4.Uri.Builder? = null
    var identifier: MutableList<dev.ohs.fhir.model.r4.Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var shortTitle: String.Builder? = null
    var subtitle: String.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<dev.ohs.fhir.model.r4.ContactDetail.Builder> = mutableListOf()
    var description: dev.ohs.fhir.model.r4.Markdown.Builder? = null
    var note: MutableList<dev.ohs.fhir.model.r4.Annotation.Builder> = mutableListOf()
    var useContext: MutableList<dev.ohs.fhir.model.r4.UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()
    var copyright: dev.ohs.fhir.model.r4.Markdown.Builder? = null
    var approvalDate: dev.ohs.fhir.model.r4.Date.Builder? = null
    var lastReviewDate: dev.ohs.fhir.model.r4.Date.Builder? = null
    var effectivePeriod: dev.ohs.fhir.model.r4.Period.Builder? = null
    var topic: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<dev.ohs.fhir.model.r4.ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<dev.ohs.fhir.model.r4.ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<dev.ohs.fhir.model.r4.ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<dev.ohs.fhir.model.r4.ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<dev.ohs.fhir.model.r4.RelatedArtifact.Builder> = mutableListOf()
    var exposureVariant: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()
    /**
     * exposureVariant and outcome use the same Reference.Builder type as exposureBackground but,
     * unlike it, are optional lists that build to empty lists when left untouched.
     */
    var outcome: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()
    /**
     * Builds each nested builder into its value in one pass: null builders give null fields, and
     * empty lists give empty lists. status is passed through unchanged because it is stored as a
     * value, not as a builder. Each call constructs a new Evidence and maps fresh lists, so one
     * builder can be built repeatedly, and edits made after a build show only in later results.
     */
    override fun build(): Evidence = Evidence(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map{_item -> _item.build()},
      extension = extension.map{_item -> _item.build()},
      modifierExtension = modifierExtension.map{_item -> _item.build()},
      url = url?.build(),
      identifier = identifier.map{_item -> _item.build()},
      version = version?.build(),
      name = name?.build(),
      title = title?.build(),
      shortTitle = shortTitle?.build(),
      subtitle = subtitle?.build(),
      status = status,
      date = date?.build(),
      publisher = publisher?.build(),
      contact = contact.map{_item -> _item.build()},
      description = description?.build(),
      note = note.map{_item -> _item.build()},
      useContext = useContext.map{_item -> _item.build()},
      jurisdiction = jurisdiction.map{_item -> _item.build()},
      copyright = copyright?.build(),
      approvalDate = approvalDate?.build(),
      lastReviewDate = lastReviewDate?.build(),
      effectivePeriod = effectivePeriod?.build(),
      topic = topic.map{_item -> _item.build()},
      author = author.map{_item -> _item.build()},
      editor = editor.map{_item -> _item.build()},
      reviewer = reviewer.map{_item -> _item.build()},
      endorser = endorser.map{_item -> _item.build()},
      relatedArtifact = relatedArtifact.map{_item -> _item.build()},
      exposureBackground = exposureBackground.build(),
      exposureVariant = exposureVariant.map{_item -> _item.build()},
      outcome = outcome.map{_item -> _item.build()}
    )
  }

  companion object {
  }
}
