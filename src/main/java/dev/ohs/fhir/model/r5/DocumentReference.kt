/*
 * Models a document reference as an immutable data class with a mutable Builder, serialized
 * through DocumentReferenceSerializer and its nested parts through their own serializers.
 * toBuilder converts each nested value that has a builder, and build turns those builders back
 * into values. status, docStatus and the Attester, RelatesTo and Content entries have no builder
 * and are copied as they are. Only status lacks a default, so it is the single Builder constructor
 * argument. Content nests Profile, whose Value is a sealed choice of three forms, and two enums
 * map composition-status codes to entries.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DocumentReferenceAttesterSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceContentProfileSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceContentProfileValueSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceContentSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceRelatesToSerializer
import dev.ohs.fhir.model.r5.serializers.DocumentReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.DocumentReferenceStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Here String is the model's String type, not kotlin.String. That is why id, a plain Kotlin
 * string, is written fully qualified, while version is converted with toBuilder.
 */
@Serializable(with = DocumentReferenceSerializer::class)
data class DocumentReference(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val basedOn: List<Reference> = emptyList(),
  val status: Enumeration<DocumentReferenceStatus>,
  val docStatus: Enumeration<DocumentReference.CompositionStatus>? = null,
  val modality: List<CodeableConcept> = emptyList(),
  val type: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val subject: Reference? = null,
  val context: List<Reference> = emptyList(),
  val event: List<CodeableReference> = emptyList(),
  val bodySite: List<CodeableReference> = emptyList(),
  val facilityType: CodeableConcept? = null,
  val practiceSetting: CodeableConcept? = null,
  val period: Period? = null,
  val date: Instant? = null,
  val author: List<Reference> = emptyList(),
  val attester: List<DocumentReference.Attester> = emptyList(),
  val custodian: Reference? = null,
  val relatesTo: List<DocumentReference.RelatesTo> = emptyList(),
  val description: Markdown? = null,
  val securityLabel: List<CodeableConcept> = emptyList(),
  val content: List<DocumentReference.Content> = emptyList(),
) : DomainResource() {
  // Returns a Builder seeded with status and then filled with every other field. Nested values
  // become builders where they have one. List fields get new MutableLists, so editing the
  // Builder's lists leaves this resource unchanged.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // version is optional, and a null here leaves the Builder's version null, which build turns
      // back into null.
      it.version = version?.toBuilder()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      // docStatus is an Enumeration held directly, not through a builder, so the Builder shares
      // the same value.
      it.docStatus = docStatus
      it.modality = modality.map { item -> item.toBuilder() }.toMutableList()
      it.type = type?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.context = context.map { item -> item.toBuilder() }.toMutableList()
      it.event = event.map { item -> item.toBuilder() }.toMutableList()
      it.bodySite = bodySite.map { item -> item.toBuilder() }.toMutableList()
      it.facilityType = facilityType?.toBuilder()
      it.practiceSetting = practiceSetting?.toBuilder()
      it.period = period?.toBuilder()
      it.date = date?.toBuilder()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      // Attester, RelatesTo and Content have no builder, so the list is copied but its entries are
      // the same instances, which expose only val properties.
      it.attester = attester.toMutableList()
      it.custodian = custodian?.toBuilder()
      it.relatesTo = relatesTo.toMutableList()
      it.description = description?.toBuilder()
      it.securityLabel = securityLabel.map { item -> item.toBuilder() }.toMutableList()
      it.content = content.toMutableList()
    }

  // Mutable counterpart of DocumentReference. status is required up front because the resource has
  // no default for it. Every other field starts as null or an empty list, matching the resource's
  // defaults.
  class Builder(
    var status: Enumeration<DocumentReferenceStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var docStatus: Enumeration<DocumentReference.CompositionStatus>? = null
    var modality: MutableList<CodeableConcept.Builder> = mutableListOf()
    var type: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var context: MutableList<Reference.Builder> = mutableListOf()
    var event: MutableList<CodeableReference.Builder> = mutableListOf()
    var bodySite: MutableList<CodeableReference.Builder> = mutableListOf()
    var facilityType: CodeableConcept.Builder? = null
    var practiceSetting: CodeableConcept.Builder? = null
    var period: Period.Builder? = null
    var date: Instant.Builder? = null
    var author: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Stores finished Attester values, so changing one means replacing it with a copy.
     */
    var attester: MutableList<DocumentReference.Attester> = mutableListOf()
    var custodian: Reference.Builder? = null
    var relatesTo: MutableList<DocumentReference.RelatesTo> = mutableListOf()
    var description: Markdown.Builder? = null
    var securityLabel: MutableList<CodeableConcept.Builder> = mutableListOf()
    var content: MutableList<DocumentReference.Content> = mutableListOf()

    /**
     * Builds the nested builders in field order and copies each list. The resulting resource
     * shares no list with this Builder, so later Builder edits do not reach it.
     */
    override fun build(): DocumentReference =
      DocumentReference(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        version = version?.build(),
        basedOn = basedOn.map { it.build() },
        status = status,
        docStatus = docStatus,
        modality = modality.map { it.build() },
        type = type?.build(),
        category = category.map { it.build() },
        subject = subject?.build(),
        context = context.map { it.build() },
        event = event.map { it.build() },
        bodySite = bodySite.map { it.build() },
        facilityType = facilityType?.build(),
        practiceSetting = practiceSetting?.build(),
        period = period?.build(),
        date = date?.build(),
        author = author.map { it.build() },
        attester = attester.toList(),
        custodian = custodian?.build(),
        relatesTo = relatesTo.toList(),
        description = description?.build(),
        securityLabel = securityLabel.map { it.build() },
        content = content.toList(),
      )
  }

  // One attestation: mode is required, while time and party may be null.
  @Serializable(with = DocumentReferenceAttesterSerializer::class)
  data class Attester(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val mode: CodeableConcept,
    val time: DateTime? = null,
    val party: Reference? = null,
  ) : BackboneElement()

  // Codes for docStatus. Every entry shares one system string, display holds the label, and code
  // is the wire value that toString returns.
  enum class CompositionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Codes are unique across entries, so the declaration order that fromCode scans in never
     * changes its result.
     */
    Registered("registered", "http://hl7.org/fhir/composition-status", "Registered"),
    Partial("partial", "http://hl7.org/fhir/composition-status", "Partial"),
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/composition-status", "Corrected"),
    Appended("appended", "http://hl7.org/fhir/composition-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/composition-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error"),
    Deprecated("deprecated", "http://hl7.org/fhir/composition-status", "Deprecated"),
    Unknown("unknown", "http://hl7.org/fhir/composition-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Performs a linear, case-sensitive search by code. For example, fromCode("deprecated")
       * returns Deprecated, while fromCode("Deprecated") throws IllegalArgumentException with the
       * code in its message.
       */
      fun fromCode(code: kotlin.String): CompositionStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CompositionStatus")
    }
  }

  // One content entry: attachment is required, and profile lists zero or more Profile entries for
  // it.
  @Serializable(with = DocumentReferenceContentSerializer::class)
  data class Content(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val attachment: Attachment,
    val profile: List<DocumentReference.Content.Profile> = emptyList(),
  ) : BackboneElement() {

    /**
     * Wraps a single required Value choice together with the usual id and extensions.
     */
    @Serializable(with = DocumentReferenceContentProfileSerializer::class)
    data class Profile(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: DocumentReference.Content.Profile.Value,
    ) : BackboneElement() {

      /**
       * One of three value forms. Inside this interface the names Coding, Uri and Canonical refer
       * to the variants, so the wrapped model types are written with their full package.
       */
      @Serializable(with = DocumentReferenceContentProfileValueSerializer::class)
      sealed interface Value {
        data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : DocumentReference.Content.Profile.Value
        data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : DocumentReference.Content.Profile.Value
        data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : DocumentReference.Content.Profile.Value

        /**
         * Safe casts, each returning the variant or null, so for any value exactly one of the
         * three is non-null.
         */
        fun asCoding(): Coding? = this as? Coding
        fun asUri(): Uri? = this as? Uri
        fun asCanonical(): Canonical? = this as? Canonical

        companion object {
          /**
           * Merges three optional inputs into one choice by priority: Coding, then Uri, then
           * Canonical. For example, with a Uri and a Canonical both set, the Uri is kept and the
           * Canonical is dropped. With none set, the result is null.
           */
          internal fun from(
            valueCoding: dev.ohs.fhir.model.r5.Coding?,
            valueUri: dev.ohs.fhir.model.r5.Uri?,
            valueCanonical: dev.ohs.fhir.model.r5.Canonical?,
          ): DocumentReference.Content.Profile.Value? =
            when {
              valueCoding != null -> Coding(valueCoding)
              valueUri != null -> Uri(valueUri)
              valueCanonical != null -> Canonical(valueCanonical)
              else -> null
            }
        }
      }
    }
  }

  // Has the same eleven codes, system string and displays as CompositionStatus, but is a separate
  // type, so a value of one cannot be passed where the other is expected.
  enum class ReferredDocumentStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered("registered", "http://hl7.org/fhir/composition-status", "Registered"),
    Partial("partial", "http://hl7.org/fhir/composition-status", "Partial"),
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/composition-status", "Corrected"),
    Appended("appended", "http://hl7.org/fhir/composition-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/composition-status", "Cancelled"),
    /**
     * Matched by the hyphenated code "entered-in-error", not by the entry name.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error"),
    Deprecated("deprecated", "http://hl7.org/fhir/composition-status", "Deprecated"),
    Unknown("unknown", "http://hl7.org/fhir/composition-status", "Unknown");

    /**
     * Returning the code lets the value round-trip through fromCode.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Throws IllegalArgumentException when no entry has exactly this code, since the comparison
       * is case-sensitive.
       */
      fun fromCode(code: kotlin.String): ReferredDocumentStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ReferredDocumentStatus")
    }
  }

  // A relation to another document: both the relation code and the target reference are required.
  @Serializable(with = DocumentReferenceRelatesToSerializer::class)
  data class RelatesTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val target: Reference,
  ) : BackboneElement()
}
