/*
 * Models the R5 ImagingSelection resource: an immutable data class, its mutable Builder, nested
 * Performer and Instance elements with 2D and 3D image regions, and three code enums. status and
 * code are required, so the Builder takes them in its constructor. code is held there as a
 * CodeableConcept.Builder and rebuilt on every build. Performer and Instance items move between
 * the class and the Builder as the same objects in new lists, while other nested values are
 * converted to and from their builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ImagingSelectionInstanceImageRegion2DSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionInstanceImageRegion3DSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialized through ImagingSelectionSerializer. studyUid, seriesUid and frameOfReferenceUid use
 * the Id primitive type and are optional, while each Instance requires its own uid.
 */
@Serializable(with = ImagingSelectionSerializer::class)
data class ImagingSelection(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<ImagingSelection.ImagingSelectionStatus>,
  val subject: Reference? = null,
  val issued: Instant? = null,
  val performer: List<ImagingSelection.Performer> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val studyUid: Id? = null,
  val derivedFrom: List<Reference> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
  val seriesUid: Id? = null,
  val seriesNumber: UnsignedInt? = null,
  val frameOfReferenceUid: Id? = null,
  val bodySite: CodeableReference? = null,
  val focus: List<Reference> = emptyList(),
  val instance: List<ImagingSelection.Instance> = emptyList(),
) : DomainResource() {
  /**
   * Starts the Builder from status and a builder of code; code is non-null, so no safe call is
   * needed. The remaining fields are filled in after construction.
   */
  override fun toBuilder(): Builder =
    Builder(status, code.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.issued = issued?.toBuilder()
      // performer and instance keep their element objects, and only the lists are copied.
      it.performer = performer.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.studyUid = studyUid?.toBuilder()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
      it.seriesUid = seriesUid?.toBuilder()
      it.seriesNumber = seriesNumber?.toBuilder()
      it.frameOfReferenceUid = frameOfReferenceUid?.toBuilder()
      it.bodySite = bodySite?.toBuilder()
      it.focus = focus.map { item -> item.toBuilder() }.toMutableList()
      it.instance = instance.toMutableList()
    }

  /**
   * status stays an Enumeration value, while code is a builder, so it can be edited in place
   * before build.
   */
  class Builder(
    var status: Enumeration<ImagingSelection.ImagingSelectionStatus>,
    var code: CodeableConcept.Builder,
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
    var subject: Reference.Builder? = null
    var issued: Instant.Builder? = null
    var performer: MutableList<ImagingSelection.Performer> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var studyUid: Id.Builder? = null
    var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    var endpoint: MutableList<Reference.Builder> = mutableListOf()
    var seriesUid: Id.Builder? = null
    var seriesNumber: UnsignedInt.Builder? = null
    var frameOfReferenceUid: Id.Builder? = null
    var bodySite: CodeableReference.Builder? = null
    var focus: MutableList<Reference.Builder> = mutableListOf()
    var instance: MutableList<ImagingSelection.Instance> = mutableListOf()

    /**
     * code.build() is called without a safe call because the constructor requires a code builder.
     * Lists are snapshotted, so later edits to this Builder do not change the result.
     */
    override fun build(): ImagingSelection =
      ImagingSelection(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        subject = subject?.build(),
        issued = issued?.build(),
        performer = performer.toList(),
        basedOn = basedOn.map { it.build() },
        category = category.map { it.build() },
        code = code.build(),
        studyUid = studyUid?.build(),
        derivedFrom = derivedFrom.map { it.build() },
        endpoint = endpoint.map { it.build() },
        seriesUid = seriesUid?.build(),
        seriesNumber = seriesNumber?.build(),
        frameOfReferenceUid = frameOfReferenceUid?.build(),
        bodySite = bodySite?.build(),
        focus = focus.map { it.build() },
        instance = instance.toList(),
      )
  }

  /**
   * Shapes for a 2D region. The codes point, polyline and ellipse also appear in the 3D enum, but
   * the two enums are separate types, so a code resolves only within the enum whose fromCode is
   * called.
   */
  enum class ImagingSelection2DGraphicType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Point("point", "http://hl7.org/fhir/imagingselection-2dgraphictype", "POINT"),
    Polyline("polyline", "http://hl7.org/fhir/imagingselection-2dgraphictype", "POLYLINE"),
    Interpolated("interpolated", "http://hl7.org/fhir/imagingselection-2dgraphictype", "INTERPOLATED"),
    Circle("circle", "http://hl7.org/fhir/imagingselection-2dgraphictype", "CIRCLE"),
    Ellipse("ellipse", "http://hl7.org/fhir/imagingselection-2dgraphictype", "ELLIPSE");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code. fromCode("circle") gives Circle, while "CIRCLE", the
       * display form, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ImagingSelection2DGraphicType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImagingSelection2DGraphicType")
    }
  }

  enum class ImagingSelection3DGraphicType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Point("point", "http://hl7.org/fhir/imagingselection-3dgraphictype", "POINT"),
    Multipoint("multipoint", "http://hl7.org/fhir/imagingselection-3dgraphictype", "MULTIPOINT"),
    Polyline("polyline", "http://hl7.org/fhir/imagingselection-3dgraphictype", "POLYLINE"),
    Polygon("polygon", "http://hl7.org/fhir/imagingselection-3dgraphictype", "POLYGON"),
    Ellipse("ellipse", "http://hl7.org/fhir/imagingselection-3dgraphictype", "ELLIPSE"),
    Ellipsoid("ellipsoid", "http://hl7.org/fhir/imagingselection-3dgraphictype", "ELLIPSOID");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ImagingSelection3DGraphicType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImagingSelection3DGraphicType")
    }
  }

  enum class ImagingSelectionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Available("available", "http://hl7.org/fhir/imagingselection-status", "Available"),
    /**
     * The constant name uses underscores but the code uses hyphens. fromCode therefore needs
     * "entered-in-error", and "Entered_In_Error" throws.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/imagingselection-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/imagingselection-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on code; any unknown status string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ImagingSelectionStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImagingSelectionStatus")
    }
  }

  /**
   * One selected instance: uid is required, and subset, imageRegion2D and imageRegion3D default to
   * empty lists.
   */
  @Serializable(with = ImagingSelectionInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val uid: Id,
    val number: UnsignedInt? = null,
    val sopClass: Coding? = null,
    val subset: List<String> = emptyList(),
    val imageRegion2D: List<ImagingSelection.Instance.ImageRegion2D> = emptyList(),
    val imageRegion3D: List<ImagingSelection.Instance.ImageRegion3D> = emptyList(),
  ) : BackboneElement() {

    /**
     * A region on a 2D image. regionType is required, and coordinate is a flat list of Decimal
     * values kept in list order; nothing here groups them into points or checks their count.
     */
    @Serializable(with = ImagingSelectionInstanceImageRegion2DSerializer::class)
    data class ImageRegion2D(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val regionType: Enumeration<ImagingSelection.ImagingSelection2DGraphicType>,
      val coordinate: List<Decimal> = emptyList(),
    ) : BackboneElement()

    /**
     * A region in 3D space, with the same shape as ImageRegion2D but typed by
     * ImagingSelection3DGraphicType.
     */
    @Serializable(with = ImagingSelectionInstanceImageRegion3DSerializer::class)
    data class ImageRegion3D(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val regionType: Enumeration<ImagingSelection.ImagingSelection3DGraphicType>,
      val coordinate: List<Decimal> = emptyList(),
    ) : BackboneElement()
  }

  /**
   * A participant in the selection; function and actor are both optional.
   */
  @Serializable(with = ImagingSelectionPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference? = null,
  ) : BackboneElement()
}
