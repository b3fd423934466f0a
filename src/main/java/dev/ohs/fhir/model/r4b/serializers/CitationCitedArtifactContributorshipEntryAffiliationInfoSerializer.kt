/*
 * Serializes Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo via
 * CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate, so the surrogate's serializer
 * decides the encoded fields for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationCitedArtifactContributorshipEntryAffiliationInfoSerializer : KSerializer<Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo> {
  /**
   * Lazy, so it is resolved on the first use of this serializer or of descriptor, not when the
   * object loads.
   */
  internal val surrogateSerializer: KSerializer<CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate> by lazy { CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate.serializer() }

  /**
   * Short name AffiliationInfo; all structural details come from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AffiliationInfo", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded completely before toModel produces the AffiliationInfo.
   */
  override fun deserialize(decoder: Decoder): Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo) {
    // Only the surrogate returned by fromModel is written.
    surrogateSerializer.serialize(encoder, CitationCitedArtifactContributorshipEntryAffiliationInfoSurrogate.fromModel(value))
  }
}
