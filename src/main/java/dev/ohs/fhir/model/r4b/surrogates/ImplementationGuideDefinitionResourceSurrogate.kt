/*
 * Converts an ImplementationGuide definition resource to and from a flat serializable form in
 * which each primitive is split into a plain value field and an underscore-prefixed Element
 * holding that primitive's id and extensions. fromModel takes the model apart into those pairs,
 * and toModel joins each pair back into one typed primitive. The surrogate holds no state of its
 * own. Round trips work only because both directions keep the value list and the Element list of
 * fhirVersion index-aligned.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionResourceExampleSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRVersion
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionResourceSurrogate(
  val id: String? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) val reference: Reference,
  val fhirVersion: List<String?>? = null,
  val _fhirVersion: List<Element?>? = null,
  val name: String? = null,
  val _name: Element? = null,
  val description: String? = null,
  val _description: Element? = null,
  @Serializable(with = ImplementationGuideDefinitionResourceExampleSerializer::class)
  val example: ImplementationGuide.Definition.Resource.Example? = null,
  val groupingId: String? = null,
  val _groupingId: Element? = null,
) {
  companion object {
    fun fromModel(
      model: ImplementationGuide.Definition.Resource,
    ): ImplementationGuideDefinitionResourceSurrogate {
      val id: String? = model.id
      // An empty list is stored as null, the same as an absent field, and toModel turns it back
      // into an empty list.
      val extension: List<Extension>? = model.extension.ifEmpty { null }
      val modifierExtension: List<Extension>? = model.modifierExtension.ifEmpty { null }
      val reference: Reference = model.reference
      // Keeps the codes only if at least one entry has one. For example, one entry with a code and
      // one with only an extension gives a list of that code followed by null.
      val fhirVersion: List<String?>? = model.fhirVersion.map { it.value?.code }.takeIf { it.any { refs -> refs != null  } }
      // If any entry carries element data, nulls are replaced by empty Elements so that index i
      // still lines up with fhirVersion[i].
      val _fhirVersion: List<Element?>? = model.fhirVersion.map { it.toElement() }.takeIf { it.any { refs -> refs != null } }?.map { it ?: Element() }
      val name: String? = model.name?.value
      val _name: Element? = model.name?.toElement()
      val description: String? = model.description?.value
      val _description: Element? = model.description?.toElement()
      val example: ImplementationGuide.Definition.Resource.Example? = model.example
      val groupingId: String? = model.groupingId?.value
      val _groupingId: Element? = model.groupingId?.toElement()

      return ImplementationGuideDefinitionResourceSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        reference = reference,
        fhirVersion = fhirVersion,
        _fhirVersion = _fhirVersion,
        name = name,
        _name = _name,
        description = description,
        _description = _description,
        example = example,
        groupingId = groupingId,
        _groupingId = _groupingId,
      )
    }
  }

  /**
   * Reverses fromModel: null lists become empty lists and each value/Element pair becomes one
   * primitive.
   */
  fun toModel(): ImplementationGuide.Definition.Resource {
    val id: String? = this.id
    val extension: List<Extension> = this.extension ?: emptyList()
    val modifierExtension: List<Extension> = this.modifierExtension ?: emptyList()
    val reference: Reference = this.reference
    val fhirVersion: List<Enumeration<FHIRVersion>> =
      if (this.fhirVersion == null && this._fhirVersion == null) {
        emptyList()
      } else {
        // When only one of the two lists was sent, the missing side is padded with nulls to the
        // same size so that every entry gets paired. The null checks on the line above make the
        // `!!` here hold.
        val fhirVersionList: List<String?> = this.fhirVersion ?: List(this._fhirVersion!!.size) { null }
        val _fhirVersionList: List<Element?> = this._fhirVersion ?: List(this.fhirVersion!!.size) { null }
        // zip stops at the shorter list; an entry without a code keeps a null value with its element.
        fhirVersionList.zip(_fhirVersionList) { f1, f2 -> Enumeration.of(f1?.let { FHIRVersion.fromCode(it) }, f2) }
      }
    // String.of joins the plain value with its underscore Element, so extensions on name survive
    // the round trip.
    val name: dev.ohs.fhir.model.r4b.String? = dev.ohs.fhir.model.r4b.String.of(this.name, this._name)
    val description: dev.ohs.fhir.model.r4b.String? = dev.ohs.fhir.model.r4b.String.of(this.description, this._description)
    val example: ImplementationGuide.Definition.Resource.Example? = this.example
    // The same pairing for groupingId, built as an Id rather than a String.
    val groupingId: Id? = Id.of(this.groupingId, this._groupingId)

    return ImplementationGuide.Definition.Resource(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      reference = reference,
      fhirVersion = fhirVersion,
      name = name,
      description = description,
      example = example,
      groupingId = groupingId,
    )
  }
}
