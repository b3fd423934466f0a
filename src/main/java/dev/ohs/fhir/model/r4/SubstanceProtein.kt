/*
 * Models a protein substance as an immutable data class paired with a mutable Builder, and nests a
 * Subunit type that follows the same pattern. toBuilder turns each nested value and each list
 * element into its own builder, and build turns them back, so a round trip rebuilds the whole tree
 * of values. Lists default to empty and single values to null, and both directions keep this: a
 * null value stays null and an empty list stays empty. Serialization goes through the custom
 * serializers named on each class.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.SubstanceProteinSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceProteinSubunitSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A SubstanceProtein is defined as a single unit of a linear amino acid sequence, or a combination of subunits that are covalently linked to form a larger molecule.
 *
 * @param numberOfSubunits The number of linear sequences of amino acids linked through peptide bonds. The number of subunits constituting a multi-subunit protein.
 * @param sequenceType The SubstanceProtein descriptive elements will only be used when a complete or partial amino acid sequence is available.
 * @param subunit This substance class reflects the protein as a single unit composed of one or more linear amino acid chains, either by covalent linkages (e.g. protein crosslinks) or disulfide bridges.
 */
@SerialName(value = "SubstanceProtein")
@Serializable(with = SubstanceProteinSerializer::class)
public data class SubstanceProtein(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val sequenceType: CodeableConcept? = null,
  val numberOfSubunits: Integer? = null,
  val disulfideLinkage: List<String> = emptyList(),
  val subunit: List<Subunit> = emptyList()
) : DomainResource() {
  /**
   * Copies id as a plain kotlin.String, and converts every other non-null value and every list
   * element with its own toBuilder. Editing the returned builder cannot reassign this instance's
   * properties, because they are all val; changes appear only in what a later build() returns.
   */
  override fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = this.id
    builder.meta = this.meta?.toBuilder()
    builder.implicitRules = this.implicitRules?.toBuilder()
    builder.language = this.language?.toBuilder()
    builder.text = this.text?.toBuilder()
    // Each list becomes a new MutableList of builders, so adding or removing entries on the
    // builder leaves this instance's list as it was. An empty list yields an empty mutable list.
    builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.sequenceType = this.sequenceType?.toBuilder()
    // Integer and String in this class name types that have their own toBuilder and Builder, not
    // the Kotlin ones. This is why id alone is written kotlin.String.
    builder.numberOfSubunits = this.numberOfSubunits?.toBuilder()
    builder.disulfideLinkage = this.disulfideLinkage.map { it.toBuilder() }.toMutableList()
    builder.subunit = this.subunit.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Every field starts as null or an empty list, matching the constructor defaults. So build() on
   * a fresh Builder gives a SubstanceProtein equal to one created with no arguments.
   */
  public class Builder() : DomainResource.Builder() {
    public var id: kotlin.String? = null
    public var meta: Meta.Builder? = null
    public var implicitRules: Uri.Builder? = null
    public var language: Code.Builder? = null
    public var text: Narrative.Builder? = null
    public var contained: MutableList<Resource.Builder> = mutableListOf()
    public var extension: MutableList<Extension.Builder> = mutableListOf()
    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    public var sequenceType: CodeableConcept.Builder? = null
    public var numberOfSubunits: Integer.Builder? = null
    public var disulfideLinkage: MutableList<String.Builder> = mutableListOf()
    public var subunit: MutableList<Subunit.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder and maps each list in order, so entries keep the order
     * they had on the builder. Builders left null become null properties.
     */
    override fun build(): SubstanceProtein = SubstanceProtein(
      id = this.id,
      meta = this.meta?.build(),
      implicitRules = this.implicitRules?.build(),
      language = this.language?.build(),
      text = this.text?.build(),
      contained = this.contained.map { it.build() },
      extension = this.extension.map { it.build() },
      modifierExtension = this.modifierExtension.map { it.build() },
      sequenceType = this.sequenceType?.build(),
      numberOfSubunits = this.numberOfSubunits?.build(),
      disulfideLinkage = this.disulfideLinkage.map { it.build() },
      subunit = this.subunit.map { it.build() }
    )
  }

  /**
   * Uses the same toBuilder and build pattern as the outer class. Here, though, toBuilder is not
   * an override and the Builder extends no parent builder, so code written against
   * DomainResource.Builder does not accept it.
   */
  @Serializable(with = SubstanceProteinSubunitSerializer::class)
  public data class Subunit(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val subunit: Integer? = null,
    val sequence: String? = null,
    val length: Integer? = null,
    val sequenceAttachment: Attachment? = null,
    val nTerminalModificationId: Identifier? = null,
    val nTerminalModification: String? = null,
    val cTerminalModificationId: Identifier? = null,
    val cTerminalModification: String? = null
  ) : BackboneElement() {
    /**
     * Field-by-field mirror of the outer toBuilder. The lists become new mutable lists of
     * builders, and the nullable values become builders or stay null.
     */
    public fun toBuilder(): Builder {
      val builder = Builder()
      builder.id = this.id
      builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.subunit = this.subunit?.toBuilder()
      builder.sequence = this.sequence?.toBuilder()
      builder.length = this.length?.toBuilder()
      builder.sequenceAttachment = this.sequenceAttachment?.toBuilder()
      builder.nTerminalModificationId = this.nTerminalModificationId?.toBuilder()
      builder.nTerminalModification = this.nTerminalModification?.toBuilder()
      builder.cTerminalModificationId = this.cTerminalModificationId?.toBuilder()
      builder.cTerminalModification = this.cTerminalModification?.toBuilder()
      return builder
    }

    /**
     * Holds one builder field for each Subunit property, each defaulting to null or an empty list.
     * A fresh Builder therefore builds a Subunit equal to Subunit().
     */
    public class Builder() {
      public var id: kotlin.String? = null
      public var extension: MutableList<Extension.Builder> = mutableListOf()
      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      public var subunit: Integer.Builder? = null
      public var sequence: String.Builder? = null
      public var length: Integer.Builder? = null
      public var sequenceAttachment: Attachment.Builder? = null
      public var nTerminalModificationId: Identifier.Builder? = null
      public var nTerminalModification: String.Builder? = null
      public var cTerminalModificationId: Identifier.Builder? = null
      public var cTerminalModification: String.Builder? = null

      /**
       * Rebuilds the Subunit from the current builder state. Each build call reads the builder
       * fields as they are at that moment, so the same Builder can be edited and built again.
       */
      public fun build(): Subunit = Subunit(
        id = this.id,
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        subunit = this.subunit?.build(),
        sequence = this.sequence?.build(),
        length = this.length?.build(),
        sequenceAttachment = this.sequenceAttachment?.build(),
        nTerminalModificationId = this.nTerminalModificationId?.build(),
        nTerminalModification = this.nTerminalModification?.build(),
        cTerminalModificationId = this.cTerminalModificationId?.build(),
        cTerminalModification = this.cTerminalModification?.build()
      )
    }

    /**
     * Declared empty, so Subunit.Companion exists but adds no members.
     */
    public companion object {
    }
  }

  /**
   * Declared empty, so SubstanceProtein.Companion exists but adds no members.
   */
  public companion object {
  }
}
