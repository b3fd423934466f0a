/*
 * Models a naming system resource as an immutable data class, with a nested unique-id element, two
 * code enums and a mutable Builder for each class. The data class and its Builder mirror each
 * other: toBuilder turns each child into its builder form and build turns each builder back. To
 * change a value, call toBuilder, edit the builder's vars, then call build. Required fields (name,
 * status, kind, date, uniqueId) have no defaults and become Builder constructor parameters;
 * optional ones default to null or an empty list.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.NamingSystemSerializer
import dev.ohs.fhir.model.r4.serializers.NamingSystemUniqueIdSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A curated namespace that issues unique symbols within that namespace for the identification of concepts, people, devices, etc.  Represents a "System" used within the Identifier and Coding data types.
 */
@Serializable(with = NamingSystemSerializer::class)
@SerialName("NamingSystem")
public data class NamingSystem(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val name: String,
  public val status: Enumeration<PublicationStatus>,
  public val kind: Enumeration<NamingSystem.NamingSystemType>,
  public val date: DateTime,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val responsible: String? = null,
  public val type: CodeableConcept? = null,
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val usage: String? = null,
  public val uniqueId: List<NamingSystem.UniqueId>,
) : DomainResource() {
  /**
   * One identifier entry of the naming system; type and value have no defaults, so every entry
   * carries both, while the other fields may be absent.
   */
  @Serializable(with = NamingSystemUniqueIdSerializer::class)
  public data class UniqueId(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<NamingSystem.NamingSystemIdentifierType>,
    public val `value`: String,
    public val preferred: Boolean? = null,
    public val comment: String? = null,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Passes the two required fields to the Builder constructor and sets the optional ones inside
     * apply. Lists are rebuilt with map and toMutableList, so adding to or removing from the
     * builder's lists leaves this entry's lists untouched. type is handed over as the same object,
     * not converted.
     */
    public fun toBuilder(): Builder =
      Builder(type, `value`.toBuilder()).apply {
        // The this@UniqueId label is needed because inside apply the bare name id resolves to the
        // builder's property, so without it the line would assign the builder's field to itself
        // and drop the entry's id.
        id = this@UniqueId.id
        extension = this@UniqueId.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@UniqueId.modifierExtension.map { it.toBuilder() }.toMutableList()
        preferred = this@UniqueId.preferred?.toBuilder()
        comment = this@UniqueId.comment?.toBuilder()
        period = this@UniqueId.period?.toBuilder()
      }

    /**
     * Mutable counterpart of UniqueId. Required fields are constructor parameters, so a builder
     * cannot exist without them, and every other field starts as null or an empty list.
     */
    public class Builder(
      public var type: Enumeration<NamingSystem.NamingSystemIdentifierType>,
      public var `value`: String.Builder,
    ) {
      /**
       * Written as kotlin.String because inside this package the bare name String denotes the
       * model's own string type, the one with a Builder.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var preferred: Boolean.Builder? = null

      public var comment: String.Builder? = null

      public var period: Period.Builder? = null

      /**
       * Each call produces a new UniqueId whose lists are fresh results of map, so the builder can
       * be edited and built again without altering the list of an entry already built.
       */
      public fun build(): NamingSystem.UniqueId =
        NamingSystem.UniqueId(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          `value` = `value`.build(),
          preferred = preferred?.build(),
          comment = comment?.build(),
          period = period?.build(),
        )
    }
  }

  /**
   * Codes allowed for UniqueId.type; each constant holds its code, a system string shared by all
   * four, and a display label.
   */
  public enum class NamingSystemIdentifierType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Oid("oid", "http://hl7.org/fhir/namingsystem-identifier-type", "OID"),
    Uuid("uuid", "http://hl7.org/fhir/namingsystem-identifier-type", "UUID"),
    Uri("uri", "http://hl7.org/fhir/namingsystem-identifier-type", "URI"),
    Other("other", "http://hl7.org/fhir/namingsystem-identifier-type", "Other");

    /**
     * Returns the bare code, so string templates show oid rather than the constant name Oid.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code: fromCode("uuid") returns Uuid, while "UUID"
       * throws IllegalArgumentException rather than returning null.
       */
      public fun fromCode(code: kotlin.String): NamingSystemIdentifierType =
        when (code) {
          "oid" -> Oid
          "uuid" -> Uuid
          "uri" -> Uri
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum NamingSystemIdentifierType")
        }
    }
  }

  public enum class NamingSystemType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Codesystem("codesystem", "http://hl7.org/fhir/namingsystem-type", "Code System"),
    Identifier("identifier", "http://hl7.org/fhir/namingsystem-type", "Identifier"),
    Root("root", "http://hl7.org/fhir/namingsystem-type", "Root");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Any code outside the three, such as "Root" with a capital letter, throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): NamingSystemType =
        when (code) {
          "codesystem" -> Codesystem
          "identifier" -> Identifier
          "root" -> Root
          else -> throw IllegalArgumentException("Unknown code $code for enum NamingSystemType")
        }
    }
  }

  /**
   * Passes the five required fields to the Builder constructor, converting uniqueId entry by entry
   * through UniqueId.toBuilder, then copies the rest inside apply. status and kind are passed as
   * the same objects; every other non-null child is converted with its own toBuilder.
   */
  public override fun toBuilder(): Builder =
    Builder(name.toBuilder(), status, kind, date.toBuilder(), uniqueId.map { it.toBuilder() }.toMutableList()).apply {
      id = this@NamingSystem.id
      meta = this@NamingSystem.meta?.toBuilder()
      implicitRules = this@NamingSystem.implicitRules?.toBuilder()
      language = this@NamingSystem.language?.toBuilder()
      text = this@NamingSystem.text?.toBuilder()
      contained = this@NamingSystem.contained.map { it.toBuilder() }.toMutableList()
      extension = this@NamingSystem.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@NamingSystem.modifierExtension.map { it.toBuilder() }.toMutableList()
      publisher = this@NamingSystem.publisher?.toBuilder()
      contact = this@NamingSystem.contact.map { it.toBuilder() }.toMutableList()
      responsible = this@NamingSystem.responsible?.toBuilder()
      type = this@NamingSystem.type?.toBuilder()
      description = this@NamingSystem.description?.toBuilder()
      useContext = this@NamingSystem.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@NamingSystem.jurisdiction.map { it.toBuilder() }.toMutableList()
      usage = this@NamingSystem.usage?.toBuilder()
    }

  public class Builder(
    public var name: String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var kind: Enumeration<NamingSystem.NamingSystemType>,
    public var date: DateTime.Builder,
    public var uniqueId: MutableList<NamingSystem.UniqueId.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var responsible: String.Builder? = null

    public var type: CodeableConcept.Builder? = null

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var usage: String.Builder? = null

    /**
     * Null optional builders become null fields and empty lists stay empty, so toBuilder followed
     * by build gives a resource equal to the original under data-class equality whenever each
     * child's own round trip does.
     */
    public override fun build(): NamingSystem =
      NamingSystem(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        status = status,
        kind = kind,
        date = date.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        responsible = responsible?.build(),
        type = type?.build(),
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        usage = usage?.build(),
        uniqueId = uniqueId.map { it.build() },
      )
  }
}
