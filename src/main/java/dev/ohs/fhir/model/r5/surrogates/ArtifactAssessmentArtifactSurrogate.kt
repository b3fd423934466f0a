/*
 * Flattens the choice-typed artifact of an ArtifactAssessment into one serializable field per
 * allowed type, with each underscore field holding the element data that sits beside its
 * primitive's plain string. toModel rebuilds the choice from these fields, and fromModel splits a
 * model back out into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ArtifactAssessment
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ArtifactAssessmentArtifactSurrogate(
  @Serializable(with = ReferenceSerializer::class)
  public var artifactReference: Reference? = null,
  public var artifactCanonical: String? = null,
  public var _artifactCanonical: Element? = null,
  public var artifactUri: String? = null,
  public var _artifactUri: Element? = null
) {
  /**
   * The non-null assertion throws a NullPointerException whenever Artifact.from returns null for
   * the given fields.
   */
  public fun toModel(): ArtifactAssessment.Artifact =
    ArtifactAssessment.Artifact.from(
      artifactReference,
      Canonical.of(artifactCanonical, _artifactCanonical),
      Uri.of(artifactUri, _artifactUri),
    )!!

  public companion object {
    /**
     * Any field whose as... call returns null stays null.
     */
    public fun fromModel(model: ArtifactAssessment.Artifact): ArtifactAssessmentArtifactSurrogate =
      ArtifactAssessmentArtifactSurrogate(
        artifactReference = model.asReference()?.value,
        artifactCanonical = model.asCanonical()?.value?.value,
        _artifactCanonical = model.asCanonical()?.value?.toElement(),
        artifactUri = model.asUri()?.value?.value,
        _artifactUri = model.asUri()?.value?.toElement(),
      )
  }
}
