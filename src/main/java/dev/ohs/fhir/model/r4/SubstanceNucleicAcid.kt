package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SubstanceNucleicAcidSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceNucleicAcidSubunitLinkageSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceNucleicAcidSubunitSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceNucleicAcidSubunitSugarSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nucleic acids are defined by three distinct elements: the base, sugar and linkage.
 * Individual substance/moiety records are created for each of these elements. The
 * nucleic acid class then assembles into one or more strands from those elements.
 */
@SerialName("SubstanceNucleicAcid")
@Serializable(with = SubstanceNucleicAcidSerializer::class)
data class SubstanceNucleicAcid(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = listOf(),
  override val extension: kotlin.collections.List<Extension> = listOf(),
  override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
  /**
   * The type of the sequence shall be specified based on a controlled vocabulary.
   */
  val sequenceType: CodeableConcept? = null,
  /**
   * The number of linear sequences of nucleotides linked through phosphodiester bonds
   * shall be described. Subunits would be strands of nucleic acids that are tightly
   * associated typically through hydrogen bonds in a double, triple or quadruple helical
   * structure.
   */
  val numberOfSubunits: Integer? = null,
  /**
   * The area of hybridisation shall be described if exists. The number of linear
   * chains or the number of associated strands for nucleic acids shall be described
   * and the name and the location of the hybrid shall be informed.
   */
  val areaOfHybridisation: String? = null,
  val oligoNucleotideType: CodeableConcept? = null,
  val subunit: kotlin.collections.List<Subunit> = listOf(),
) : DomainResource() {
  /**
   * Returns a fresh builder that holds a builder for every set field. Null fields stay null, and
   * each list becomes a new mutable list, so adding to or removing from the builder's lists never
   * changes this instance's lists.
   */
  override fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.sequenceType = sequenceType?.toBuilder()
    builder.numberOfSubunits = numberOfSubunits?.toBuilder()
    builder.areaOfHybridisation = areaOfHybridisation?.toBuilder()
    builder.oligoNucleotideType = oligoNucleotideType?.toBuilder()
    builder.subunit = subunit.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Mutable counterpart of SubstanceNucleicAcid. Every field starts null or empty, so build() on a
   * fresh builder yields a resource with every element absent. The lists are typed as List, but
   * the ones set by toBuilder() are mutable; a list assigned from outside keeps whatever type it
   * was given.
   */
  class Builder() : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String with no builder and is copied as is. The other scalar fields use
     * this package's own String, Integer and Code types, which have their own Builder classes.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: kotlin.collections.List<Resource.Builder> = mutableListOf()
    var extension: kotlin.collections.List<Extension.Builder> = mutableListOf()
    var modifierExtension: kotlin.collections.List<Extension.Builder> = mutableListOf()
    var sequenceType: CodeableConcept.Builder? = null
    var numberOfSubunits: Integer.Builder? = null
    var areaOfHybridisation: String.Builder? = null
    var oligoNucleotideType: CodeableConcept.Builder? = null
    var subunit: kotlin.collections.List<Subunit.Builder> = mutableListOf()

    /**
     * Each call constructs a new SubstanceNucleicAcid from the builder's current state. This
     * method does not modify the builder, so it can be edited and built again. Null builders give
     * null fields, and empty lists give empty lists.
     */
    override fun build(): SubstanceNucleicAcid = SubstanceNucleicAcid(
      id = this@Builder.id,
      meta = this@Builder.meta?.build(),
      implicitRules = this@Builder.implicitRules?.build(),
      language = this@Builder.language?.build(),
      text = this@Builder.text?.build(),
      contained = this@Builder.contained.map{it.build()},
      extension = this@Builder.extension.map{it.build()},
      modifierExtension = this@Builder.modifierExtension.map{it.build()},
      sequenceType = this@Builder.sequenceType?.build(),
      numberOfSubunits = this@Builder.numberOfSubunits?.build(),
      areaOfHybridisation = this@Builder.areaOfHybridisation?.build(),
      oligoNucleotideType = this@Builder.oligoNucleotideType?.build(),
      subunit = this@Builder.subunit.map{it.build()},
    )
  }

  @Serializable(with = SubstanceNucleicAcidSubunitSerializer::class)
  data class Subunit(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    /**
     * Index of linear sequences of nucleic acids in order of decreasing length. Sequences of
     * the same length will be ordered by molecular weight. Subunits that have identical
     * sequences will be repeated and have sequential subscripts.
     */
    val subunit: Integer? = null,
    /**
     * Actual nucleotide sequence notation from 5' to 3' end using standard single letter
     * codes. In addition to the base sequence, sugars and linkages are specified.
     */
    val sequence: String? = null,
    /**
     * The length of the sequence shall be captured.
     */
    val length: Integer? = null,
    val sequenceAttachment: Attachment? = null,
    /**
     * The nucleotide present at the 5’ terminal shall be specified based on a
     * controlled vocabulary. Since the sequence is represented from the 5' to the 3'
     * end, the 5’ prime nucleotide is the letter at the first position in the sequence.
     * A separate representation would be redundant.
     */
    val fivePrime: CodeableConcept? = null,
    /**
     * The nucleotide present at the 3’ terminal shall be specified based on a
     * controlled vocabulary. Since the sequence is represented from the 5' to the 3'
     * end, the 3’ prime nucleotide is the letter at the last position in the sequence.
     * A separate representation would be redundant.
     */
    val threePrime: CodeableConcept? = null,
    /**
     * The linkages between sugar residues will be captured. The
     * 5prime-3prime linkage of the sequence will be identified with the
     * number 1, indicating that this is the first linkage in the sequence.
     */
    val linkage: kotlin.collections.List<Linkage> = listOf(),
    val sugar: kotlin.collections.List<Sugar> = listOf(),
  ) : BackboneElement() {
    /**
     * Same copy rules as the resource's toBuilder(): nulls stay null and the linkage and sugar
     * lists become new mutable lists.
     */
    fun toBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // This subunit is the Integer index of this strand, not the list of Subunit elements on the
      // outer resource.
      builder.subunit = subunit?.toBuilder()
      builder.sequence = sequence?.toBuilder()
      builder.length = length?.toBuilder()
      builder.sequenceAttachment = sequenceAttachment?.toBuilder()
      builder.fivePrime = fivePrime?.toBuilder()
      builder.threePrime = threePrime?.toBuilder()
      builder.linkage = linkage.map { it.toBuilder() }.toMutableList()
      builder.sugar = sugar.map { it.toBuilder() }.toMutableList()
      return builder
    }

    class Builder() {
      var id: kotlin.String? = null
      var extension: kotlin.collections.List<Extension.Builder> = mutableListOf()
      var modifierExtension: kotlin.collections.List<Extension.Builder> = mutableListOf()
      var subunit: Integer.Builder? = null
      var sequence: String.Builder? = null
      var length: Integer.Builder? = null
      var sequenceAttachment: Attachment.Builder? = null
      var fivePrime: CodeableConcept.Builder? = null
      var threePrime: CodeableConcept.Builder? = null
      var linkage: kotlin.collections.List<Linkage.Builder> = mutableListOf()
      var sugar: kotlin.collections.List<Sugar.Builder> = mutableListOf()

      /**
       * Builds a new Subunit from the current state. Linkage and sugar entries keep the order they
       * have in the builder's lists.
       */
      fun build(): Subunit = Subunit(
        id = this@Builder.id,
        extension = this@Builder.extension.map{it.build()},
        modifierExtension = this@Builder.modifierExtension.map{it.build()},
        subunit = this@Builder.subunit?.build(),
        sequence = this@Builder.sequence?.build(),
        length = this@Builder.length?.build(),
        sequenceAttachment = this@Builder.sequenceAttachment?.build(),
        fivePrime = this@Builder.fivePrime?.build(),
        threePrime = this@Builder.threePrime?.build(),
        linkage = this@Builder.linkage.map{it.build()},
        sugar = this@Builder.sugar.map{it.build()},
      )
    }

    /**
     * A linkage between sugar residues. It has the same identifier, name and residueSite fields as
     * Sugar, plus connectivity. It only appears inside a Subunit's linkage list.
     */
    @Serializable(with = SubstanceNucleicAcidSubunitLinkageSerializer::class)
    data class Linkage(
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<Extension> = listOf(),
      override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
      val connectivity: String? = null,
      val identifier: Identifier? = null,
      val name: String? = null,
      val residueSite: String? = null,
    ) : BackboneElement() {
      fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.connectivity = connectivity?.toBuilder()
        builder.identifier = identifier?.toBuilder()
        builder.name = name?.toBuilder()
        builder.residueSite = residueSite?.toBuilder()
        return builder
      }

      class Builder() {
        var id: kotlin.String? = null
        var extension: kotlin.collections.List<Extension.Builder> = mutableListOf()
        var modifierExtension: kotlin.collections.List<Extension.Builder> = mutableListOf()
        var connectivity: String.Builder? = null
        var identifier: Identifier.Builder? = null
        var name: String.Builder? = null
        var residueSite: String.Builder? = null

        fun build(): Linkage = Linkage(
          id = this@Builder.id,
          extension = this@Builder.extension.map{it.build()},
          modifierExtension = this@Builder.modifierExtension.map{it.build()},
          connectivity = this@Builder.connectivity?.build(),
          identifier = this@Builder.identifier?.build(),
          name = this@Builder.name?.build(),
          residueSite = this@Builder.residueSite?.build(),
        )
      }

      companion object {
      }
    }

    /**
     * A sugar residue within a Subunit. It has the same fields as Linkage, except connectivity.
     */
    @Serializable(with = SubstanceNucleicAcidSubunitSugarSerializer::class)
    data class Sugar(
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<Extension> = listOf(),
      override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
      val identifier: Identifier? = null,
      val name: String? = null,
      val residueSite: String? = null,
    ) : BackboneElement() {
      fun toBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = identifier?.toBuilder()
        builder.name = name?.toBuilder()
        builder.residueSite = residueSite?.toBuilder()
        return builder
      }

      class Builder() {
        var id: kotlin.String? = null
        var extension: kotlin.collections.List<Extension.Builder> = mutableListOf()
        var modifierExtension: kotlin.collections.List<Extension.Builder> = mutableListOf()
        var identifier: Identifier.Builder? = null
        var name: String.Builder? = null
        var residueSite: String.Builder? = null

        fun build(): Sugar = Sugar(
          id = this@Builder.id,
          extension = this@Builder.extension.map{it.build()},
          modifierExtension = this@Builder.modifierExtension.map{it.build()},
          identifier = this@Builder.identifier?.build(),
          name = this@Builder.name?.build(),
          residueSite = this@Builder.residueSite?.build(),
        )
      }

      companion object {
      }
    }

    companion object {
    }
  }

  companion object {
  }
}
