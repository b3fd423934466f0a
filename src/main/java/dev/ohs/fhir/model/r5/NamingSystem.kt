/*
 * Models a naming system resource as an immutable data class with a Builder for edits, plus its
 * UniqueId element, a VersionAlgorithm choice type and the code enums they use. name, status, kind
 * and date have no default, so the Builder constructor demands them and toBuilder supplies them
 * from the current values, with name and date turned into builders and the two Enumerations passed
 * as they are. The other nested model values go through their own builders in both directions,
 * while versionAlgorithm and uniqueId are carried across unchanged. VersionAlgorithm merges two
 * optional typed fields into one value, and each enum maps its code to an entry through fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.NamingSystemSerializer
import dev.ohs.fhir.model.r5.serializers.NamingSystemUniqueIdSerializer
import dev.ohs.fhir.model.r5.serializers.NamingSystemVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * name, status, kind and date have no default and must be passed to construct one; lists default
 * to empty and everything else to null.
 */
@Serializable(with = NamingSystemSerializer::class)
data class NamingSystem(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: NamingSystem.VersionAlgorithm? = null,
  val name: String,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val kind: Enumeration<NamingSystem.NamingSystemType>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val responsible: String? = null,
  val type: CodeableConcept? = null,
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val usage: String? = null,
  val uniqueId: List<NamingSystem.UniqueId> = emptyList(),
) : DomainResource() {
  // Required values go into the Builder constructor first and the optional ones are set afterwards
  // inside also, so the builder never exists without them.
  override fun toBuilder(): Builder =
    Builder(name.toBuilder(), status, kind, date.toBuilder()).also {
      // id is a kotlin.String with no builder, so it is copied as is.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // contained holds Resource builders, so each contained resource is converted through its own
      // toBuilder.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a choice value with no builder form, so the same instance is shared
      // with the builder; to change it, assign a new one.
      it.versionAlgorithm = versionAlgorithm
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.responsible = responsible?.toBuilder()
      it.type = type?.toBuilder()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.topic = topic.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.usage = usage?.toBuilder()
      // uniqueId entries are UniqueId objects, not builders; the list is new but its elements are
      // shared with this instance.
      it.uniqueId = uniqueId.toMutableList()
    }

  // The constructor takes the four required values, so they can be reassigned but never left
  // unset; everything else starts null or empty.
  class Builder(
    var name: String.Builder,
    var status: Enumeration<PublicationStatus>,
    var kind: Enumeration<NamingSystem.NamingSystemType>,
    var date: DateTime.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: NamingSystem.VersionAlgorithm? = null
    var title: String.Builder? = null
    /**
     * experimental is this package's Boolean model type, which has a builder, not kotlin.Boolean.
     */
    var experimental: Boolean.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var responsible: String.Builder? = null
    var type: CodeableConcept.Builder? = null
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var topic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var usage: String.Builder? = null
    var uniqueId: MutableList<NamingSystem.UniqueId> = mutableListOf()

    /**
     * Rebuilds every nested builder on each call and copies uniqueId with toList, so the returned
     * NamingSystem does not change when the builder is edited later, and the same builder can
     * build again.
     */
    override fun build(): NamingSystem =
      NamingSystem(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
        name = name.build(),
        title = title?.build(),
        status = status,
        kind = kind,
        experimental = experimental?.build(),
        date = date.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        responsible = responsible?.build(),
        type = type?.build(),
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        usage = usage?.build(),
        uniqueId = uniqueId.toList(),
      )
  }

  // Codes for UniqueId.type; entry names differ from codes where the code is not a valid Kotlin
  // name, e.g. Iri_Stem has the code "iri-stem", which is the string fromCode expects.
  enum class NamingSystemIdentifierType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Oid("oid", "http://hl7.org/fhir/namingsystem-identifier-type", "OID"),
    Uuid("uuid", "http://hl7.org/fhir/namingsystem-identifier-type", "UUID"),
    Uri("uri", "http://hl7.org/fhir/namingsystem-identifier-type", "URI"),
    Iri_Stem("iri-stem", "http://hl7.org/fhir/namingsystem-identifier-type", "IRI stem"),
    V2csmnemonic("v2csmnemonic", "http://hl7.org/fhir/namingsystem-identifier-type", "V2CSMNemonic"),
    Other("other", "http://hl7.org/fhir/namingsystem-identifier-type", "Other");

    /**
     * Because toString gives the code, Iri_Stem prints as iri-stem rather than as its entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive first match over entries; "IRI-STEM" or "Iri_Stem" throws
       * IllegalArgumentException rather than returning null.
       */
      fun fromCode(code: kotlin.String): NamingSystemIdentifierType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NamingSystemIdentifierType")
    }
  }

  // Codes for the required kind field; fromCode("root") returns Root and Root.toString() gives
  // "root" back.
  enum class NamingSystemType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Codesystem("codesystem", "http://hl7.org/fhir/namingsystem-type", "Code System"),
    Identifier("identifier", "http://hl7.org/fhir/namingsystem-type", "Identifier"),
    Root("root", "http://hl7.org/fhir/namingsystem-type", "Root");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): NamingSystemType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NamingSystemType")
    }
  }

  // type and value are required, so every UniqueId carries both; preferred, comment, period and
  // authoritative are optional and stored as given, and with no builder of its own, edits go
  // through the data class copy.
  @Serializable(with = NamingSystemUniqueIdSerializer::class)
  data class UniqueId(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<NamingSystem.NamingSystemIdentifierType>,
    val value: String,
    val preferred: Boolean? = null,
    val comment: String? = null,
    val period: Period? = null,
    val authoritative: Boolean? = null,
  ) : BackboneElement()

  // Choice between a String and a Coding form; the nested String and Coding names shadow the model
  // types inside this interface, hence the fully qualified value types.
  @Serializable(with = NamingSystemVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : NamingSystem.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : NamingSystem.VersionAlgorithm

    /**
     * as? returns null for the other form, e.g. asCoding() on a String variant gives null.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * String takes precedence: if both arguments are non-null the Coding is dropped, and if both
       * are null the result is null, leaving versionAlgorithm unset.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): NamingSystem.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
