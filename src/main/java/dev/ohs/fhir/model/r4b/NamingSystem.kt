/*
 * Holds a naming-system resource as an immutable data class that converts to and from a mutable
 * Builder, plus two code enums used by its kind and uniqueId.type fields. toBuilder turns each
 * nested value into its own builder and copies each list into a new mutable list. Builder.build
 * reverses that walk, so editing happens on the builder and a new immutable value comes out. The
 * Builder constructor takes exactly the fields that have no default: name, status, kind and date.
 * Serialization is handled by the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.NamingSystemSerializer
import dev.ohs.fhir.model.r4b.serializers.NamingSystemUniqueIdSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** System of unique identification. */
@SerialName("NamingSystem")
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
  val name: String,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val kind: Enumeration<NamingSystem.NamingSystemType>,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val responsible: String? = null,
  val type: CodeableConcept? = null,
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val usage: String? = null,
  val uniqueId: List<NamingSystem.UniqueId> = emptyList(),
) : DomainResource() {
  /**
   * Starts the builder from the four required values, then fills the optional ones inside also.
   * Nullable fields stay null through ?.toBuilder(). Each list gets a freshly mapped MutableList,
   * so adding to or removing from the builder's lists leaves this instance's lists untouched.
   * status and kind pass through unchanged because Builder holds them as Enumeration values rather
   * than builders.
   */
  override fun toBuilder(): Builder = Builder(name.toBuilder(), status, kind, date.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.responsible = responsible?.toBuilder()
    b.type = type?.toBuilder()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.usage = usage?.toBuilder()
    b.uniqueId = uniqueId.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart to NamingSystem. The required fields are non-null constructor parameters,
   * so build() always has a value for name, status, kind and date.
   */
  open class Builder(
    open var name: String.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var kind: Enumeration<NamingSystem.NamingSystemType>,
    open var date: DateTime.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String copied as-is, unlike the other members, which hold builders of
     * their element types.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var responsible: String.Builder? = null
    open var type: CodeableConcept.Builder? = null
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var usage: String.Builder? = null
    open var uniqueId: MutableList<NamingSystem.UniqueId.Builder> = mutableListOf()

    /**
     * Builds each held builder back into its value. A null optional builder gives a null field,
     * and an empty list gives an empty list. Calling build twice produces two separate
     * NamingSystem objects from the same builder state.
     */
    override fun build(): NamingSystem = NamingSystem(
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

  /**
   * Codes for uniqueId.type. Each entry carries its code, a shared code-system URI and a display
   * label; only code is used for lookup and printing.
   */
  enum class NamingSystemIdentifierType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Oid("oid", "http://hl7.org/fhir/namingsystem-identifier-type", "OID"),
    Uuid("uuid", "http://hl7.org/fhir/namingsystem-identifier-type", "UUID"),
    Uri("uri", "http://hl7.org/fhir/namingsystem-identifier-type", "URI"),
    Other("other", "http://hl7.org/fhir/namingsystem-identifier-type", "Other"),
    ;

    /**
     * Printing gives the code, not the display, e.g. Oid prints as oid, which is what fromCode
     * accepts back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively: fromCode("uuid") returns Uuid, while the
       * display text "UUID" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NamingSystemIdentifierType =
        when (code) {
          "oid" -> Oid
          "uuid" -> Uuid
          "uri" -> Uri
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum NamingSystemIdentifierType")
        }
    }
  }

  /**
   * Codes for the kind field, laid out the same way as NamingSystemIdentifierType.
   */
  enum class NamingSystemType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Codesystem("codesystem", "http://hl7.org/fhir/namingsystem-type", "Code System"),
    Identifier("identifier", "http://hl7.org/fhir/namingsystem-type", "Identifier"),
    Root("root", "http://hl7.org/fhir/namingsystem-type", "Root"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("codesystem") returns Codesystem; the display "Code System" is not accepted and
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NamingSystemType =
        when (code) {
          "codesystem" -> Codesystem
          "identifier" -> Identifier
          "root" -> Root
          else -> throw IllegalArgumentException("Unknown code $code for enum NamingSystemType")
        }
    }
  }

  /**
   * One identifier entry of uniqueId. type and value have no defaults, so they are the only
   * Builder constructor parameters. type is kept as the Enumeration itself in both directions.
   */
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
  ) : BackboneElement() {
    /**
     * Mirrors NamingSystem.toBuilder for this element: optional members go through ?.toBuilder(),
     * and lists become new mutable lists of builders.
     */
    open fun toBuilder(): Builder = Builder(type, value.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.preferred = preferred?.toBuilder()
      b.comment = comment?.toBuilder()
      b.period = period?.toBuilder()
    }

    open class Builder(
      open var type: Enumeration<NamingSystem.NamingSystemIdentifierType>,
      open var value: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var preferred: Boolean.Builder? = null
      open var comment: String.Builder? = null
      open var period: Period.Builder? = null

      /**
       * Rebuilds the element; preferred, comment and period stay null unless their builders were
       * set.
       */
      open fun build(): NamingSystem.UniqueId = NamingSystem.UniqueId(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        value = value.build(),
        preferred = preferred?.build(),
        comment = comment?.build(),
        period = period?.build(),
      )
    }
  }
}
