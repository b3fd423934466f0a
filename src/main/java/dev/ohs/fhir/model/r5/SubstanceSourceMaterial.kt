/*
 * Models a substance source material record as an immutable tree of Kotlin data classes, each
 * paired with a mutable Builder for editing. toBuilder walks the tree top-down, turning every
 * non-null child into its own builder and every list into a MutableList of builders. build walks
 * the same shape back up, calling build on each child and mapping each builder list into a new
 * read-only list. Absent single values stay null and absent repeated values stay empty lists in
 * both directions, so a toBuilder followed by build carries every field across. Encoding and
 * decoding go through the serializer classes named in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialFractionDescriptionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialOrganismAuthorSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialOrganismHybridSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialOrganismOrganismGeneralSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialOrganismSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialPartDescriptionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSourceMaterialSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The with argument hands encoding and decoding to SubstanceSourceMaterialSerializer instead of a
 * plugin-generated serializer, and the nested classes do the same with their own serializers.
 * Because this is a data class, equals and hashCode compare every constructor property, lists
 * included, element by element.
 */
@Serializable(with = SubstanceSourceMaterialSerializer::class)
@SerialName("SubstanceSourceMaterial")
data class SubstanceSourceMaterial(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val sourceMaterialClass: CodeableConcept? = null,
  val sourceMaterialType: CodeableConcept? = null,
  val sourceMaterialState: CodeableConcept? = null,
  val organismId: Identifier? = null,
  val organismName: String? = null,
  val parentSubstanceId: List<Identifier> = emptyList(),
  val parentSubstanceName: List<String> = emptyList(),
  val countryOfOrigin: List<CodeableConcept> = emptyList(),
  val geographicalLocation: List<String> = emptyList(),
  val developmentStage: CodeableConcept? = null,
  val fractionDescription: List<FractionDescription> = emptyList(),
  val organism: Organism? = null,
  val partDescription: List<PartDescription> = emptyList(),
) : DomainResource() {
  /**
   * Returns a fresh, fully detached builder tree, so changes made through it never reach this
   * instance, whose properties are all read-only. For example, with two parentSubstanceId entries
   * the builder gets a two-element MutableList; adding a third and calling build yields a new
   * resource with three entries while this one keeps two.
   */
  override fun toBuilder(): Builder =
    Builder().also { builder ->
      builder.id = this@SubstanceSourceMaterial.id
      // Optional single values use ?.toBuilder(), so a null property leaves the builder field null
      // and build later turns that null back into null.
      builder.meta = this@SubstanceSourceMaterial.meta?.toBuilder()
      builder.implicitRules = this@SubstanceSourceMaterial.implicitRules?.toBuilder()
      builder.language = this@SubstanceSourceMaterial.language?.toBuilder()
      builder.text = this@SubstanceSourceMaterial.text?.toBuilder()
      // map already yields a list; toMutableList copies it into the MutableList type the builder
      // field requires, so callers can add or remove entries. An empty list here becomes an empty
      // mutable list, not null.
      builder.contained = this@SubstanceSourceMaterial.contained.map { it.toBuilder() }.toMutableList()
      builder.extension = this@SubstanceSourceMaterial.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension =
        this@SubstanceSourceMaterial.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.sourceMaterialClass =
        this@SubstanceSourceMaterial.sourceMaterialClass?.toBuilder()
      builder.sourceMaterialType =
        this@SubstanceSourceMaterial.sourceMaterialType?.toBuilder()
      builder.sourceMaterialState =
        this@SubstanceSourceMaterial.sourceMaterialState?.toBuilder()
      builder.organismId = this@SubstanceSourceMaterial.organismId?.toBuilder()
      // organismName is the package's own String model type (it has a Builder), unlike id, which
      // is a plain kotlin.String copied across unchanged.
      builder.organismName = this@SubstanceSourceMaterial.organismName?.toBuilder()
      builder.parentSubstanceId = this@SubstanceSourceMaterial.parentSubstanceId.map { it.toBuilder() }.toMutableList()
      builder.parentSubstanceName = this@SubstanceSourceMaterial.parentSubstanceName.map { it.toBuilder() }.toMutableList()
      builder.countryOfOrigin = this@SubstanceSourceMaterial.countryOfOrigin.map { it.toBuilder() }.toMutableList()
      builder.geographicalLocation = this@SubstanceSourceMaterial.geographicalLocation.map { it.toBuilder() }.toMutableList()
      builder.developmentStage =
        this@SubstanceSourceMaterial.developmentStage?.toBuilder()
      builder.fractionDescription = this@SubstanceSourceMaterial.fractionDescription.map { it.toBuilder() }.toMutableList()
      builder.organism = this@SubstanceSourceMaterial.organism?.toBuilder()
      builder.partDescription = this@SubstanceSourceMaterial.partDescription.map { it.toBuilder() }.toMutableList()
    }

  /**
   * A repeated child element of the resource; instances live in fractionDescription and are
   * converted through FractionDescription.Builder by the outer toBuilder and build.
   */
  @Serializable(with = SubstanceSourceMaterialFractionDescriptionSerializer::class)
  data class FractionDescription(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val fraction: String? = null,
    val materialType: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Mirrors the outer toBuilder one level down: id is copied, extension lists become builder
     * lists and nullable children become nullable builders.
     */
    fun toBuilder(): Builder =
      Builder().also { builder ->
        builder.id = this@FractionDescription.id
        builder.extension = this@FractionDescription.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension =
          this@FractionDescription.modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.fraction = this@FractionDescription.fraction?.toBuilder()
        builder.materialType = this@FractionDescription.materialType?.toBuilder()
      }

    /**
     * Mutable counterpart of FractionDescription; every field starts as null or an empty list, so
     * build on an untouched builder gives an element with all defaults.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var fraction: String.Builder? = null
      var materialType: CodeableConcept.Builder? = null

      /**
       * Each builder list is mapped into a new list, so later edits to this builder's lists do not
       * change an element that has already been built.
       */
      fun build(): SubstanceSourceMaterial.FractionDescription =
        SubstanceSourceMaterial.FractionDescription(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          fraction = fraction?.build(),
          materialType = materialType?.build(),
        )
    }

    /**
     * Left empty; the companion exists so code can refer to FractionDescription's companion object
     * by name.
     */
    companion object {
    }
  }

  /**
   * Holds the organism details; it is the only child type here that nests further element types of
   * its own (Author, Hybrid and OrganismGeneral).
   */
  @Serializable(with = SubstanceSourceMaterialOrganismSerializer::class)
  data class Organism(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val family: CodeableConcept? = null,
    val genus: CodeableConcept? = null,
    val species: CodeableConcept? = null,
    val intraspecificType: CodeableConcept? = null,
    val intraspecificDescription: String? = null,
    val author: List<Author> = emptyList(),
    val hybrid: Hybrid? = null,
    val organismGeneral: OrganismGeneral? = null,
  ) : BackboneElement() {
    /**
     * Converts the whole organism subtree: author becomes a list of Author.Builder, while hybrid
     * and organismGeneral become single nullable builders, each filled by its own toBuilder.
     */
    fun toBuilder(): Builder =
      Builder().also { builder ->
        builder.id = this@Organism.id
        builder.extension = this@Organism.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension =
          this@Organism.modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.family = this@Organism.family?.toBuilder()
        builder.genus = this@Organism.genus?.toBuilder()
        builder.species = this@Organism.species?.toBuilder()
        builder.intraspecificType = this@Organism.intraspecificType?.toBuilder()
        builder.intraspecificDescription = this@Organism.intraspecificDescription?.toBuilder()
        // Authors keep their order, since map visits the list in sequence and the builder list
        // matches it index for index.
        builder.author = this@Organism.author.map { it.toBuilder() }.toMutableList()
        builder.hybrid = this@Organism.hybrid?.toBuilder()
        builder.organismGeneral = this@Organism.organismGeneral?.toBuilder()
      }

    /**
     * Repeated author entry under an organism, converted through Author.Builder by
     * Organism.toBuilder and Organism.Builder.build.
     */
    @Serializable(with = SubstanceSourceMaterialOrganismAuthorSerializer::class)
    data class Author(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val authorType: CodeableConcept? = null,
      val authorDescription: String? = null,
    ) : BackboneElement() {
      /**
       * Copies id as is and converts extensions and the two optional values into builders,
       * following the same null and empty-list rules as the other element types.
       */
      fun toBuilder(): Builder =
        Builder().also { builder ->
          builder.id = this@Author.id
          builder.extension = this@Author.extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension =
            this@Author.modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.authorType = this@Author.authorType?.toBuilder()
          builder.authorDescription = this@Author.authorDescription?.toBuilder()
        }

      /**
       * Mutable counterpart of Author; build on an untouched builder produces an Author whose
       * properties are all null or empty.
       */
      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var authorType: CodeableConcept.Builder? = null
        var authorDescription: String.Builder? = null

        /**
         * Builds each extension and the optional children freshly, so the resulting Author shares
         * no mutable list with this builder.
         */
        fun build(): SubstanceSourceMaterial.Organism.Author =
          SubstanceSourceMaterial.Organism.Author(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            authorType = authorType?.build(),
            authorDescription = authorDescription?.build(),
          )
      }

      companion object {
      }
    }

    /**
     * Mutable counterpart of Organism; it is declared between the nested Author and Hybrid types,
     * and the Builder names used inside it resolve against the classes nested in Organism.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var family: CodeableConcept.Builder? = null
      var genus: CodeableConcept.Builder? = null
      var species: CodeableConcept.Builder? = null
      var intraspecificType: CodeableConcept.Builder? = null
      var intraspecificDescription: String.Builder? = null
      /**
       * Add Author.Builder entries here to add authors; Organism.Builder.build turns each one into
       * an Author, keeping list order.
       */
      var author: MutableList<Author.Builder> = mutableListOf()
      var hybrid: Hybrid.Builder? = null
      var organismGeneral: OrganismGeneral.Builder? = null

      /**
       * Builds the nested Author, Hybrid and OrganismGeneral builders recursively, so one call
       * produces the whole organism subtree from whatever builders are set at that moment.
       */
      fun build(): SubstanceSourceMaterial.Organism =
        SubstanceSourceMaterial.Organism(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          family = family?.build(),
          genus = genus?.build(),
          species = species?.build(),
          intraspecificType = intraspecificType?.build(),
          intraspecificDescription = intraspecificDescription?.build(),
          author = author.map { it.build() },
          hybrid = hybrid?.build(),
          organismGeneral = organismGeneral?.build(),
        )
    }

    /**
     * Single optional element under an organism, describing the maternal and paternal organisms
     * and the hybrid type; all five of those values may be null.
     */
    @Serializable(with = SubstanceSourceMaterialOrganismHybridSerializer::class)
    data class Hybrid(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val maternalOrganismId: String? = null,
      val maternalOrganismName: String? = null,
      val paternalOrganismId: String? = null,
      val paternalOrganismName: String? = null,
      val hybridType: CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * Each of the four maternal and paternal values is converted on its own, so any subset of
       * them can be absent and stays absent after build.
       */
      fun toBuilder(): Builder =
        Builder().also { builder ->
          builder.id = this@Hybrid.id
          builder.extension = this@Hybrid.extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = this@Hybrid.modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.maternalOrganismId = this@Hybrid.maternalOrganismId?.toBuilder()
          builder.maternalOrganismName = this@Hybrid.maternalOrganismName?.toBuilder()
          builder.paternalOrganismId = this@Hybrid.paternalOrganismId?.toBuilder()
          builder.paternalOrganismName = this@Hybrid.paternalOrganismName?.toBuilder()
          builder.hybridType = this@Hybrid.hybridType?.toBuilder()
        }

      /**
       * Mutable counterpart of Hybrid, with one nullable builder per optional value and empty
       * extension lists by default.
       */
      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var maternalOrganismId: String.Builder? = null
        var maternalOrganismName: String.Builder? = null
        var paternalOrganismId: String.Builder? = null
        var paternalOrganismName: String.Builder? = null
        var hybridType: CodeableConcept.Builder? = null

        /**
         * Rebuilds Hybrid field by field; a null builder field gives a null property.
         */
        fun build(): SubstanceSourceMaterial.Organism.Hybrid =
          SubstanceSourceMaterial.Organism.Hybrid(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            maternalOrganismId = maternalOrganismId?.build(),
            maternalOrganismName = maternalOrganismName?.build(),
            paternalOrganismId = paternalOrganismId?.build(),
            paternalOrganismName = paternalOrganismName?.build(),
            hybridType = hybridType?.build(),
          )
      }

      companion object {
      }
    }

    /**
     * Single optional element under an organism carrying higher taxonomic ranks, each an optional
     * CodeableConcept.
     */
    @Serializable(with = SubstanceSourceMaterialOrganismOrganismGeneralSerializer::class)
    data class OrganismGeneral(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val kingdom: CodeableConcept? = null,
      val phylum: CodeableConcept? = null,
      val `class`: CodeableConcept? = null,
      val order: CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * Copies id and converts the rank values and extensions into builders; the class property
       * needs backticks because class is a Kotlin keyword.
       */
      fun toBuilder(): Builder =
        Builder().also { builder ->
          builder.id = this@OrganismGeneral.id
          builder.extension = this@OrganismGeneral.extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension =
            this@OrganismGeneral.modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.kingdom = this@OrganismGeneral.kingdom?.toBuilder()
          builder.phylum = this@OrganismGeneral.phylum?.toBuilder()
          // Backticks are needed both when reading the property and when assigning the builder
          // field, since either side would otherwise parse as the class keyword.
          builder.`class` = this@OrganismGeneral.`class`?.toBuilder()
          builder.order = this@OrganismGeneral.order?.toBuilder()
        }

      /**
       * Mutable counterpart of OrganismGeneral; all four rank fields start null.
       */
      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var kingdom: CodeableConcept.Builder? = null
        var phylum: CodeableConcept.Builder? = null
        /**
         * Escaped with backticks for the same keyword reason as the data class property it
         * mirrors.
         */
        var `class`: CodeableConcept.Builder? = null
        var order: CodeableConcept.Builder? = null

        /**
         * Named arguments pair each builder field with the property of the same name, so their
         * order does not matter and the escaped class name must appear on both sides.
         */
        fun build(): SubstanceSourceMaterial.Organism.OrganismGeneral =
          SubstanceSourceMaterial.Organism.OrganismGeneral(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            kingdom = kingdom?.build(),
            phylum = phylum?.build(),
            `class` = `class`?.build(),
            order = order?.build(),
          )
      }

      companion object {
      }
    }

    companion object {
    }
  }

  /**
   * Repeated element of the resource describing a part and its location, kept in partDescription
   * and converted through PartDescription.Builder.
   */
  @Serializable(with = SubstanceSourceMaterialPartDescriptionSerializer::class)
  data class PartDescription(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val part: CodeableConcept? = null,
    val partLocation: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Same conversion as the other element types: id copied, extension lists mapped to builder
     * lists, the two optional values to nullable builders.
     */
    fun toBuilder(): Builder =
      Builder().also { builder ->
        builder.id = this@PartDescription.id
        builder.extension = this@PartDescription.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = this@PartDescription.modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.part = this@PartDescription.part?.toBuilder()
        builder.partLocation = this@PartDescription.partLocation?.toBuilder()
      }

    /**
     * Mutable counterpart of PartDescription; defaults are null and empty lists.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var part: CodeableConcept.Builder? = null
      var partLocation: CodeableConcept.Builder? = null

      /**
       * Creates new lists for both extension kinds, so the built element stays fixed when this
       * builder is edited later.
       */
      fun build(): SubstanceSourceMaterial.PartDescription =
        SubstanceSourceMaterial.PartDescription(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          part = part?.build(),
          partLocation = partLocation?.build(),
        )
    }

    companion object {
    }
  }

  /**
   * Unlike the nested builders, this one extends DomainResource.Builder and overrides build, so it
   * can be used wherever that base builder type is expected.
   */
  class Builder : DomainResource.Builder() {
    /**
     * These fields are declared here rather than inherited; each one is read by build below and
     * written by SubstanceSourceMaterial.toBuilder.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Holds Resource.Builder entries, so contained resources of any type go in as builders and are
     * built when this builder is built.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var sourceMaterialClass: CodeableConcept.Builder? = null
    var sourceMaterialType: CodeableConcept.Builder? = null
    var sourceMaterialState: CodeableConcept.Builder? = null
    var organismId: Identifier.Builder? = null
    var organismName: String.Builder? = null
    var parentSubstanceId: MutableList<Identifier.Builder> = mutableListOf()
    var parentSubstanceName: MutableList<String.Builder> = mutableListOf()
    var countryOfOrigin: MutableList<CodeableConcept.Builder> = mutableListOf()
    var geographicalLocation: MutableList<String.Builder> = mutableListOf()
    var developmentStage: CodeableConcept.Builder? = null
    var fractionDescription: MutableList<FractionDescription.Builder> = mutableListOf()
    var organism: Organism.Builder? = null
    var partDescription: MutableList<PartDescription.Builder> = mutableListOf()

    /**
     * Builds every child builder recursively and wraps the results in a new
     * SubstanceSourceMaterial; calling it twice on the same builder gives two equal but separate
     * resource trees.
     */
    override fun build(): SubstanceSourceMaterial = SubstanceSourceMaterial(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      sourceMaterialClass = sourceMaterialClass?.build(),
      sourceMaterialType = sourceMaterialType?.build(),
      sourceMaterialState = sourceMaterialState?.build(),
      organismId = organismId?.build(),
      organismName = organismName?.build(),
      parentSubstanceId = parentSubstanceId.map { it.build() },
      parentSubstanceName = parentSubstanceName.map { it.build() },
      countryOfOrigin = countryOfOrigin.map { it.build() },
      geographicalLocation = geographicalLocation.map { it.build() },
      developmentStage = developmentStage?.build(),
      fractionDescription = fractionDescription.map { it.build() },
      organism = organism?.build(),
      partDescription = partDescription.map { it.build() },
    )
  }

  /**
   * Left empty, like the nested companions; it only gives SubstanceSourceMaterial a companion
   * object that code can refer to by name.
   */
  companion object {
  }
}
