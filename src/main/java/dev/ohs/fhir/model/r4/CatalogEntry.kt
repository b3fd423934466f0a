/*
 * Models a catalog entry resource as an immutable data class with a nested related-entry type and
 * a relation-type code set, each paired with a mutable builder. orderable and referencedItem have
 * no defaults, and related entries require relationtype and item, so the builders take those
 * values as constructor arguments and build never has to supply them. toBuilder feeds the required
 * values into that constructor and copies the rest into new builders and lists, and build converts
 * them back in one pass. Publication status comes from the shared terminologies code set rather
 * than a nested enum.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CatalogEntryRelatedEntrySerializer
import dev.ohs.fhir.model.r4.serializers.CatalogEntrySerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Catalog entries are wrappers that contextualize items included in a catalog.
 */
@Serializable(with = CatalogEntrySerializer::class)
@SerialName("CatalogEntry")
public data class CatalogEntry(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val type: CodeableConcept? = null,
  public val orderable: Boolean,
  public val referencedItem: Reference,
  public val additionalIdentifier: List<Identifier> = emptyList(),
  public val classification: List<CodeableConcept> = emptyList(),
  public val status: Enumeration<PublicationStatus>? = null,
  public val validityPeriod: Period? = null,
  public val validTo: DateTime? = null,
  public val lastUpdated: DateTime? = null,
  public val additionalCharacteristic: List<CodeableConcept> = emptyList(),
  public val additionalClassification: List<CodeableConcept> = emptyList(),
  public val relatedEntry: List<CatalogEntry.RelatedEntry> = emptyList(),
) : DomainResource() {
  /**
   * A link from this entry to another item, typed by a relation code; relationtype and item must
   * be supplied, while id and both extension lists default to null or empty.
   */
  @Serializable(with = CatalogEntryRelatedEntrySerializer::class)
  public data class RelatedEntry(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val relationtype: Enumeration<CatalogEntry.CatalogEntryRelationType>,
    public val item: Reference,
  ) : BackboneElement() {
    /**
     * Passes relationtype as the same Enumeration object and item as a fresh builder into the
     * constructor, then fills the optional fields, so the builder starts with every field of this
     * entry.
     */
    public fun toBuilder(): Builder =
      Builder(relationtype, item.toBuilder()).apply {
        id = this@RelatedEntry.id
        extension = this@RelatedEntry.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@RelatedEntry.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Taking relationtype and item as constructor parameters makes a builder without them
     * impossible; both stay var so they can be replaced, but their non-null types keep them from
     * being cleared.
     */
    public class Builder(
      public var relationtype: Enumeration<CatalogEntry.CatalogEntryRelationType>,
      public var item: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * item is built without a null check because its type is never null, while the extension
       * lists are built element by element in stored order.
       */
      public fun build(): CatalogEntry.RelatedEntry =
        CatalogEntry.RelatedEntry(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          relationtype = relationtype,
          item = item.build(),
        )
    }
  }

  /**
   * Relation kinds between catalog entries, each carrying code, system and display; for
   * IsReplacedBy the display text, Replaced By, differs from the code.
   */
  public enum class CatalogEntryRelationType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Triggers("triggers", "http://hl7.org/fhir/relation-type", "Triggers"),
    IsReplacedBy("is-replaced-by", "http://hl7.org/fhir/relation-type", "Replaced By");

    /**
     * Returns the code, so IsReplacedBy prints as is-replaced-by, the exact string fromCode maps
     * back to IsReplacedBy.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only the two exact lowercase codes; "replaced-by" or "Triggers" reaches the else
       * branch and throws IllegalArgumentException with the code in its message.
       */
      public fun fromCode(code: kotlin.String): CatalogEntryRelationType =
        when (code) {
          "triggers" -> Triggers
          "is-replaced-by" -> IsReplacedBy
          else -> throw IllegalArgumentException("Unknown code $code for enum CatalogEntryRelationType")
        }
    }
  }

  /**
   * orderable uses this package's Boolean type, which has a builder, not kotlin.Boolean; it and
   * referencedItem are turned into builders and passed to the constructor because the Builder
   * class has no defaults for them.
   */
  public override fun toBuilder(): Builder =
    Builder(orderable.toBuilder(), referencedItem.toBuilder()).apply {
      id = this@CatalogEntry.id
      meta = this@CatalogEntry.meta?.toBuilder()
      implicitRules = this@CatalogEntry.implicitRules?.toBuilder()
      language = this@CatalogEntry.language?.toBuilder()
      text = this@CatalogEntry.text?.toBuilder()
      contained = this@CatalogEntry.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CatalogEntry.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CatalogEntry.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@CatalogEntry.identifier.map { it.toBuilder() }.toMutableList()
      type = this@CatalogEntry.type?.toBuilder()
      additionalIdentifier = this@CatalogEntry.additionalIdentifier.map { it.toBuilder() }.toMutableList()
      classification = this@CatalogEntry.classification.map { it.toBuilder() }.toMutableList()
      // Passed on as the same Enumeration object, matching the builder's field type.
      status = this@CatalogEntry.status
      validityPeriod = this@CatalogEntry.validityPeriod?.toBuilder()
      validTo = this@CatalogEntry.validTo?.toBuilder()
      lastUpdated = this@CatalogEntry.lastUpdated?.toBuilder()
      additionalCharacteristic = this@CatalogEntry.additionalCharacteristic.map { it.toBuilder() }.toMutableList()
      additionalClassification = this@CatalogEntry.additionalClassification.map { it.toBuilder() }.toMutableList()
      relatedEntry = this@CatalogEntry.relatedEntry.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of CatalogEntry that must be created with builders for its two required
   * fields; every other slot starts null or empty, so a builder made from just those two values
   * builds an entry with all other fields null or empty.
   */
  public class Builder(
    public var orderable: Boolean.Builder,
    public var referencedItem: Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var type: CodeableConcept.Builder? = null

    public var additionalIdentifier: MutableList<Identifier.Builder> = mutableListOf()

    public var classification: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var status: Enumeration<PublicationStatus>? = null

    public var validityPeriod: Period.Builder? = null

    public var validTo: DateTime.Builder? = null

    public var lastUpdated: DateTime.Builder? = null

    public var additionalCharacteristic: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var additionalClassification: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var relatedEntry: MutableList<CatalogEntry.RelatedEntry.Builder> = mutableListOf()

    /**
     * Builds orderable and referencedItem without null checks since the constructor guarantees
     * them, and maps each list of builders into a new read-only list in order.
     */
    public override fun build(): CatalogEntry =
      CatalogEntry(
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
}
