/*
 * Models a catalog entry as an immutable data class paired with a builder, along with a
 * relation-type enum and a nested RelatedEntry element that has its own builder. orderable and
 * referencedItem have no defaults, so the builder takes their builders as constructor arguments,
 * and neither an entry nor its builder can be created without them. toBuilder passes those two
 * values to that constructor and copies the optional fields into builder vars; build reverses the
 * path. RelatedEntry follows the same pattern with its two required values, relationtype and item.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CatalogEntryRelatedEntrySerializer
import dev.ohs.fhir.model.r4b.serializers.CatalogEntrySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An entry in a catalog. */
@SerialName("CatalogEntry")
@Serializable(with = CatalogEntrySerializer::class)
data class CatalogEntry(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: CodeableConcept? = null,
  val orderable: Boolean,
  val referencedItem: Reference,
  val additionalIdentifier: List<Identifier> = emptyList(),
  val classification: List<CodeableConcept> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>? = null,
  val validityPeriod: Period? = null,
  val validTo: DateTime? = null,
  val lastUpdated: DateTime? = null,
  val additionalCharacteristic: List<CodeableConcept> = emptyList(),
  val additionalClassification: List<CodeableConcept> = emptyList(),
  val relatedEntry: List<CatalogEntry.RelatedEntry> = emptyList(),
) : DomainResource() {
  /**
   * The required values go through the Builder constructor first, and also then sets the optional
   * ones. orderable is this package's Boolean model type rather than kotlin.Boolean, which is why
   * it has toBuilder.
   */
  override fun toBuilder(): Builder = Builder(orderable.toBuilder(), referencedItem.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    b.additionalIdentifier = additionalIdentifier.map { it.toBuilder() }.toMutableList()
    b.classification = classification.map { it.toBuilder() }.toMutableList()
    // status is optional here and is passed as the same Enumeration object, not as a builder.
    b.status = status
    b.validityPeriod = validityPeriod?.toBuilder()
    b.validTo = validTo?.toBuilder()
    b.lastUpdated = lastUpdated?.toBuilder()
    b.additionalCharacteristic = additionalCharacteristic.map { it.toBuilder() }.toMutableList()
    b.additionalClassification = additionalClassification.map { it.toBuilder() }.toMutableList()
    b.relatedEntry = relatedEntry.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The constructor parameters are the two fields CatalogEntry requires. Because they are non-null
   * vars, build calls build on them without a null check, and reassigning either one changes the
   * value the next built entry receives.
   */
  open class Builder(
    open var orderable: Boolean.Builder,
    open var referencedItem: Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var type: CodeableConcept.Builder? = null
    open var additionalIdentifier: MutableList<Identifier.Builder> = mutableListOf()
    open var classification: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>? = null
    open var validityPeriod: Period.Builder? = null
    open var validTo: DateTime.Builder? = null
    open var lastUpdated: DateTime.Builder? = null
    open var additionalCharacteristic: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var additionalClassification: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var relatedEntry: MutableList<CatalogEntry.RelatedEntry.Builder> = mutableListOf()

    /**
     * Optional builders are built only when set, and list builders are built one entry at a time
     * into new lists. orderable and referencedItem are built on every call, because the
     * constructor guarantees that both are present.
     */
    override fun build(): CatalogEntry = CatalogEntry(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      type = type?.build(),
      orderable = orderable.build(),
      referencedItem = referencedItem.build(),
      additionalIdentifier = additionalIdentifier.map { it.build() },
      classification = classification.map { it.build() },
      status = status,
      validityPeriod = validityPeriod?.build(),
      validTo = validTo?.build(),
      lastUpdated = lastUpdated?.build(),
      additionalCharacteristic = additionalCharacteristic.map { it.build() },
      additionalClassification = additionalClassification.map { it.build() },
      relatedEntry = relatedEntry.map { it.build() },
    )
  }

  /**
   * These codes are the values RelatedEntry.relationtype accepts. Is_Replaced_By has the code
   * "is-replaced-by" but the display "Replaced By"; toString returns the code.
   */
  enum class CatalogEntryRelationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Triggers("triggers", "http://hl7.org/fhir/relation-type", "Triggers"),
    Is_Replaced_By("is-replaced-by", "http://hl7.org/fhir/relation-type", "Replaced By"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the two codes: "triggers" returns Triggers, while anything
       * else, including a display label such as "Replaced By", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CatalogEntryRelationType =
        when (code) {
          "triggers" -> Triggers
          "is-replaced-by" -> Is_Replaced_By
          else -> throw IllegalArgumentException("Unknown code $code for enum CatalogEntryRelationType")
        }
    }
  }

  /**
   * relationtype and item have no defaults, so every RelatedEntry names both a relation and the
   * item it points to.
   */
  @Serializable(with = CatalogEntryRelatedEntrySerializer::class)
  data class RelatedEntry(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relationtype: Enumeration<CatalogEntry.CatalogEntryRelationType>,
    val item: Reference,
  ) : BackboneElement() {
    /**
     * relationtype is passed to the builder as the same Enumeration, while item becomes a builder;
     * only id and the two extension lists are set afterward.
     */
    open fun toBuilder(): Builder = Builder(relationtype, item.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Requires the relation type and the item builder up front, like the data class; id starts
     * null and the extension lists start empty.
     */
    open class Builder(
      open var relationtype: Enumeration<CatalogEntry.CatalogEntryRelationType>,
      open var item: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds item and each extension builder into new values, while relationtype is reused
       * unchanged.
       */
      open fun build(): CatalogEntry.RelatedEntry = CatalogEntry.RelatedEntry(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        relationtype = relationtype,
        item = item.build(),
      )
    }
  }
}
